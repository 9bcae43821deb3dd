/*
 * Handles the edit-name dialog's submit tap. A non-blank nickname is trimmed and sent with the
 * fragment's userId through the view model's editName request; a blank one instead shows a prompt
 * in nameCountView.
 */
package e.m.a.q.c0.e.b.detailui;

import android.view.View;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.EditCustomerNameDialogFragment;

public class EditNameSubmitListener implements View.OnClickListener {
    public final EditCustomerNameDialogFragment fragment;

    public EditNameSubmitListener(EditCustomerNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty: "   " trims to length 0.
        if (fragment.nameInput.getText().toString().trim().length()>0){
            //发布
            EditCustomerNameForm form = new EditCustomerNameForm();
            form.setUserId(fragment.userId);
            form.setNickname(fragment.nameInput.getText().toString().trim());
            // Only failures are handled here, by showing the server message. The host activity
            // must be a BaseActivity or the cast throws; success lands in editNameLiveData.
            fragment.viewModel.editName(form, (throwable, code, message) -> {
                ((BaseActivity) fragment.getActivity()).showMessage(message);
            });

        }else{
            //昵称为空，提示输入
            fragment.nameCountView.setVisibility(View.VISIBLE);
            fragment.nameCountView.setText("请输入昵称！");
        }
    }
}

/*
 * Confirm button of InviteCodeDialogFragment: it refuses to proceed while the dialog's nickname
 * field is empty, otherwise it stores the trimmed input as the promotion code and asks the view
 * model to set it.
 */
package invitecode.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;

public class InviteDialogConfirmListener implements View.OnClickListener {
    public final InviteCodeDialogFragment fragment;

    public final EditText input;

    public InviteDialogConfirmListener(InviteCodeDialogFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // The test is on the nickname field, not on the code input. InviteCodeTextWatcher empties
        // that field whenever the code length is out of range, so typing alone does not pass this
        // check.
        if (TextUtils.isEmpty(fragment.nicknameEditText.getText().toString())) {
            // Assumes the host activity is a BaseActivity; any other host makes this cast throw.
            BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
            baseActivity.showMessage(fragment.getResources().getString(R.string.user_info_dialog_input_valid_code));

        } else {
            // 填写推广码并确认
            fragment.requestForm.setPromotionCode(input.getText().toString().trim());
            // Failures from the view model go back to fragment.onRequestFailed.
            fragment.viewModel.setSuperior(fragment.requestForm, (throwable, code, message) -> fragment.onRequestFailed(throwable, code, message));
        }
    }
}

/*
 * Swaps the edit-name input's hint as focus changes. The hint is cleared while the field has
 * focus, so it never sits beside typed text, and it is restored from a string resource when focus
 * leaves.
 */
package e.m.a.q.c0.e.b.detailui;

import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.EditCustomerNameDialogFragment;

public class EditNameFocusListener implements  View.OnFocusChangeListener{

    public final EditCustomerNameDialogFragment fragment;

    public EditNameFocusListener(EditCustomerNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
            //获得焦点，隐藏提示语
            fragment.nameInput.setHint("");
        }else{
            //没有焦点，显示提示语
            fragment.nameInput.setHint(fragment.getResources().getString(R.string.edit_reward_account_text2));
        }

    }

}

/*
 * Clears the promotion-code input's hint while the field has focus and restores it from a string
 * resource when focus leaves.
 */
package invitecode.listeners;

import android.view.View;
import android.widget.EditText;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;

public class InviteHintFocusListener implements View.OnFocusChangeListener {
    public final InviteCodeDialogFragment fragment;

    public final EditText input;

    public InviteHintFocusListener(InviteCodeDialogFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            input.setHint("");
        } else {
            input.setHint(fragment.getResources().getString(R.string.invite_code_dialog_input_promotion_code_hint));
        }
    }
}

/*
 * Watches the promotion-code field of InviteCodeDialogFragment. When the trimmed text is 10 to 15
 * characters long, it writes the code into the fragment's shared request form and calls the view
 * model with that form, sending failures to fragment.onNicknameError. Any other length empties the
 * fragment's nickname field.
 */
package invitecode.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;

public class InviteCodeTextWatcher implements TextWatcher {
    public final InviteCodeDialogFragment fragment;

    public InviteCodeTextWatcher(InviteCodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both bounds are strict, so a 10-character code passes (10 > 9) and a 16-character one
        // fails. A 9-character code takes the else branch and blanks the nickname.
        boolean isValidPromotionCode = (s.toString().trim().length() > 9 && s.toString().trim().length() < 16);
        if (isValidPromotionCode) {
            fragment.requestForm.setPromotionCode(s.toString().trim());
            fragment.viewModel.loadNicknameByCpId(fragment.requestForm, (throwable, code, message) -> fragment.onNicknameError(throwable, code, message));
        } else {
            fragment.nicknameEditText.setText("");
        }
    }
}

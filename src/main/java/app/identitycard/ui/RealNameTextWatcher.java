/*
 * Watches the real name field and reports after each edit whether it holds any text, through the
 * activity's static updateSubmitState.
 */
package app.identitycard.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.identitycard.ui.ValidatorIdentityCardActivity;

/**
 * Marks the real name valid (flag 1) while the field holds text; the card number is flag 2.
 */
public class RealNameTextWatcher implements TextWatcher {
    public final ValidatorIdentityCardActivity activity;

    public RealNameTextWatcher(ValidatorIdentityCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty treats only zero length as empty, so a name made only of spaces still
        // reports true. Each keystroke sends a fresh state, so clearing the field reports false at
        // once.
        ValidatorIdentityCardActivity.updateSubmitState(activity, 1, !TextUtils.isEmpty(s.toString()));
    }
}

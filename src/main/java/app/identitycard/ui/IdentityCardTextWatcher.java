/*
 * Formats the identity card field as the user types and tells the activity whether the field holds
 * any text.
 */
package app.identitycard.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.identitycard.ui.ValidatorIdentityCardActivity;

public class IdentityCardTextWatcher implements TextWatcher {
    public final ValidatorIdentityCardActivity activity;

    public IdentityCardTextWatcher(ValidatorIdentityCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s == null || s.length() == 0){
            return;
        }
        // Rebuilds the text without stray spaces and inserts a space before the 7th and 16th
        // characters, so "123456789012345678" becomes "123456 78901234 5678".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // spaces are dropped, except those at the two separator positions
            if (i != 6 && i != 15 && s.charAt(i) == ' ') {
                continue;
            } else {
                stringBuilder.append(s.charAt(i));

                if ((stringBuilder.length() == 7 || stringBuilder.length() == 16)) {
                    if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1,
                                ' ');
                    }
                }
            }
        }
        // The equality check also ends the recursion: setText below fires this method again, and
        // the second pass finds the text already formatted.
        if (!stringBuilder.toString().equals(s.toString())) {
            // The caret goes after the edited character. It then skips past a separator when
            // typing, moves back before it when deleting, or moves back one for a single-character
            // deletion elsewhere.
            int index = start + 1;
            if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            activity.cardNumberInput.getInputNum().setText(stringBuilder.toString());
            // Clamped so that a caret computed past the end of the rebuilt text stays valid.
            activity.cardNumberInput.getInputNum().setSelection(Math.min(index, stringBuilder.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag passed is whether any text remains, counting spaces.
        ValidatorIdentityCardActivity.updateSubmitState(activity, 2, !TextUtils.isEmpty(s.toString()));
    }
}

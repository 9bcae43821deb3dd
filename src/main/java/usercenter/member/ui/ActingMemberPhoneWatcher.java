/*
 * Watches the phone field. On each change it shows or hides the phone clear icon. After every edit
 * it sets isRegister to 1, hides the upline views and empties the password. Once the trimmed input
 * is exactly 11 characters, it asks the activity to validate that number.
 */
package usercenter.member.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberActivity;

/**
 * 手机号输入监听
 */
public class ActingMemberPhoneWatcher implements TextWatcher {
    public final ActingMemberActivity activity;
    public ActingMemberPhoneWatcher(ActingMemberActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {
            activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, deletions included, so isRegister returns to 1 and the upline
        // views stay hidden even if the number ends up unchanged.
        activity.isRegister = 1;
        activity.uplineLayout.setVisibility(View.GONE);
        activity.passwordEdit.setText("");
        activity.uplineCpIdLayout.setVisibility(View.GONE);
        activity.uplineCpNameText.setVisibility(View.GONE);
        // Trimmed before counting, so "12345678901 " with a trailing space counts as 11 and is
        // sent without the space. Ten or twelve characters send nothing.
        boolean isPhoneComplete = editable.toString().trim().length() == 11;
        if (isPhoneComplete) {
            activity.requestValidation(editable.toString().trim());
        }
    }
}

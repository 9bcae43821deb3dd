/*
 * Watches LoginActivity's SMS code field, showing its clear icon whenever the field holds text and
 * copying the latest text into the activity's smsCode.
 */
package login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.business.login.ui.LoginActivity;

//验证码输入监听器
public class AccountInputWatcher implements TextWatcher {

    public final LoginActivity activity;

    public AccountInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every change, so deleting the last character hides the icon again.
        if (s.length() > 0){
            activity.smsClearIcon.setVisibility(View.VISIBLE);
        }else{
            activity.smsClearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // smsCode is refreshed after each edit, so it always matches the field, including an empty
        // string once the field is cleared.
        activity.smsCode = s.toString();
    }
}

/*
 * Keeps LoginActivity's phone field controls in step with its text. The clear icon shows whenever
 * there is any text, and the get-code button is enabled, given red text and the enabled background
 * only when the text is exactly 13 characters long.
 */
package login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.ui.LoginActivity;

//手机输入监听器
public class PhoneInputWatcher implements TextWatcher {

    public final LoginActivity activity;

    public PhoneInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0){
            activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        }else{
            activity.clearPhoneIcon.setVisibility(View.GONE);
        }
        // The whole text length is compared, so 12 or 14 characters both leave the button disabled
        // with grey text.
        if (s.length() == 13){
            activity.getSmsCodeButton.setBackgroundResource(R.drawable.bg_sms_code_button_enabled);
            activity.getSmsCodeButton.setTextColor(0xffb80a1c);
            activity.getSmsCodeButton.setEnabled(true);
        }else{
            activity.getSmsCodeButton.setBackgroundResource(R.drawable.bg_sms_code_button_disabled);
            activity.getSmsCodeButton.setTextColor(0xffcccccc);
            activity.getSmsCodeButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Watches an input and keeps two pieces of activity state in step with it. afterTextChanged sets
 * flag 32 through updateFlag to whether the text is non-empty. onTextChanged enables the SMS
 * button with red styling only when the length is exactly 13, and otherwise greys it out and
 * disables it.
 */
package messageverify.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

/**
 * 输入内容变化时更新填写标记和发送验证码按钮状态
 */

public class VerifyCodeTextWatcher implements TextWatcher {
    public final MessageVerifyActivity activity;

    public VerifyCodeTextWatcher(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String flagText = !TextUtils.isEmpty(s.toString()) + "1111111111111111111111111";
        if (TextUtils.isEmpty(s.toString())) {
            // The flag follows emptiness only. Any non-empty text, even one character, sets it to
            // true.
            MessageVerifyActivity.updateFlag(activity, 32, false);
        } else {
            MessageVerifyActivity.updateFlag(activity, 32, true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入满13位时才可发送验证码
        if(s.length() == 13){
            activity.smsButton.setBackgroundResource(R.drawable.send_again_code);
            // Opaque ARGB colour for the enabled state; the disabled state below uses opaque grey.
            activity.smsButton.setTextColor(0xFFE74D4D);
            activity.smsButton.setEnabled(true);
        }else{
            activity.smsButton.setBackgroundResource(R.drawable.send_code_before);
            activity.smsButton.setTextColor(0xFFCCCCCC);
            activity.smsButton.setEnabled(false);
        }
    }
}

/*
 * Calls MessageVerifyActivity.submitNext when the keyboard's Done action arrives or when the event
 * carries the Enter key.
 */
package messageverify.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

/**
 * 响应回车键点击处理类
 */

public class SubmitOnEnterListener implements TextView.OnEditorActionListener {
    public final MessageVerifyActivity activity;

    public SubmitOnEnterListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //响应回车键
            MessageVerifyActivity.submitNext(activity);

        }
        // Returning false lets the editor still run its default handling, such as closing the
        // keyboard on Done.
        return false;
    }
}

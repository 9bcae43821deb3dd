/*
 * Shows the remark field's character count in hintView after each edit. The color is black when
 * there is text and the accent color when the field is empty.
 */
package app.point.send.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

public class RemarkCountWatcher implements TextWatcher {

    public final GivePointActivity activity;

    public RemarkCountWatcher(GivePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            // Uses the text length, so "hello" shows 5.
            int length = editable.length();
            activity.hintView.setText(String.valueOf(length));
            activity.hintView.setTextColor(ContextCompat.getColor(activity, R.color.login_text_color_black));
        } else {
            // An empty field shows 0 in the accent color.
            activity.hintView.setText("0");
            activity.hintView.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent_lighter));
        }
    }
}

/*
 * Shows the watched field's current character count in the activity's hintView after each edit.
 * The color switches to black when there is any text and back to the accent color when the field
 * is empty.
 */
package app.point.send.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GiveOrientationPointActivity;

public class OrientationCountWatcher implements TextWatcher {
    public final GiveOrientationPointActivity activity;

    public OrientationCountWatcher(GiveOrientationPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            // Counts characters, not a numeric value: "abc" shows 3.
            int currentLength = editable.length();
            activity.hintView.setTextColor(ContextCompat.getColor(activity, R.color.login_text_color_black));
            activity.hintView.setText(String.valueOf(currentLength));
        } else {
            // The accent color together with "0" marks the empty state.
            activity.hintView.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent_lighter));
            activity.hintView.setText("0");
        }
    }
}

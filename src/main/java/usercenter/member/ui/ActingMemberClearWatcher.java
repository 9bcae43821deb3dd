/*
 * Shows or hides the activity's password clear icon on every text change, depending on whether the
 * field has any text. It writes clearPasswordIcon directly, so that view must already be bound
 * when the watcher starts receiving changes.
 */
package usercenter.member.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberActivity;

/**
 * 密码输入框有内容时显示清除按钮
 */
public class ActingMemberClearWatcher implements TextWatcher {
    public final ActingMemberActivity activity;
    public ActingMemberClearWatcher(ActingMemberActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any single character shows the icon, and emptying the field, for example through
        // setText(""), hides it again.
        if (charSequence.length() > 0) {
            activity.clearPasswordIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearPasswordIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

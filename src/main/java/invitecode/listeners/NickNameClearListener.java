/*
 * Empties the nickname field of EditInviteCodeNickNameActivity when its clear icon is tapped.
 */
package invitecode.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.EditInviteCodeNickNameActivity;

public class NickNameClearListener implements View.OnClickListener {
    public final EditInviteCodeNickNameActivity activity;

    public NickNameClearListener(EditInviteCodeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is cleared only when it has text, so setText and its text watchers run only
        // when something actually changes.
        if (!TextUtils.isEmpty(activity.nickNameEditText.getText().toString())) {
            activity.nickNameEditText.setText("");
        }
    }
}

/*
 * Submit button of the nickname editor. If the field has text, it copies that text into the
 * activity's request form, shows the loading indicator and sends the form through the view model.
 * Otherwise it shows a prompt.
 */
package invitecode.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.EditInviteCodeNickNameActivity;

public class NickNameSubmitListener implements View.OnClickListener {
    public final EditInviteCodeNickNameActivity activity;

    public NickNameSubmitListener(EditInviteCodeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.nickNameEditText.getText().toString())) {
            // The text is stored untrimmed, and a field holding only spaces still passes the
            // isEmpty check.
            activity.requestForm.setNickname(activity.nickNameEditText.getText().toString());
            // Loading is shown before the request. Failures go to activity.onRequestFailed.
            activity.showCommonLoading();
            activity.viewModel.setInviteNickName(activity.requestForm, (throwable, code, message) -> activity.onRequestFailed(throwable, code, message));
        } else {
            activity.showMessage(activity.getResources().getString(R.string.invite_code_input_nick_name));
        }
    }
}

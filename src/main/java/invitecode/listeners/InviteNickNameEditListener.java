/*
 * Opens the nickname-setting screen in the same way as InviteNickNameClickListener, passing the
 * activity's current nickname.
 */
package invitecode.listeners;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

public class InviteNickNameEditListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public InviteNickNameEditListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs a loaded inviteCodeBean. The result returns to the activity with request code
        // 10001.
        ARouter.getInstance().build("/view/nickSet")
                .withString("_nickName", activity.inviteCodeBean.getNickname())
                .navigation(activity, 10001);
    }
}

/*
 * Opens the nickname-setting screen through ARouter and passes along the nickname currently held
 * by the activity.
 */
package invitecode.listeners;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

public class InviteNickNameClickListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public InviteNickNameClickListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // inviteCodeBean must already be loaded or this throws. The result comes back to the
        // activity under request code 10001.
        ARouter.getInstance().build("/view/nickSet")
                .withString("_nickName", activity.inviteCodeBean.getNickname())
                .navigation(activity, 10001);
    }
}

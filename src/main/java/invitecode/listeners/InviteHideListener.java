/*
 * Click handler that closes the first-open guide on InviteCodeActivity.
 */
package invitecode.listeners;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

public class InviteHideListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public InviteHideListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guide state is recorded through the activity's static helper first, and only then is
        // the guide image hidden on screen.
        InviteCodeActivity.updateFirstOpenGuide(activity, View.GONE);
        activity.guideImage.setVisibility(View.GONE);
    }
}

/*
 * Click handler that hides the normal guide and shows the first-open guide, using
 * InviteCodeActivity's static helpers.
 */
package invitecode.listeners;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

public class InviteToggleVisibilityListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public InviteToggleVisibilityListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The normal guide is hidden before the first-open guide is made visible.
        InviteCodeActivity.updateNormalGuide(activity, View.GONE);
        InviteCodeActivity.updateFirstOpenGuide(activity, View.VISIBLE);
    }
}

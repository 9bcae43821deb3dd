/*
 * Toggles the activity's bottom panel on click. When the panel is visible, it calls
 * animateBottomPanel with false, 0 and minus the measured height; otherwise it calls it with true
 * and those two values swapped.
 */
package earned.ui.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.earned.ui.EarnedActivity;

public class EarnedToggleClickListener implements View.OnClickListener {

    public final EarnedActivity activity;

    public EarnedToggleClickListener(EarnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only View.VISIBLE counts as shown, so an INVISIBLE or GONE panel takes the show branch.
        if (activity.bottomPanel.getVisibility() == View.VISIBLE) {
            EarnedActivity.animateBottomPanel(activity, false, 0, -activity.bottomPanel.getMeasuredHeight());
        } else {
            EarnedActivity.animateBottomPanel(activity, true, -activity.bottomPanel.getMeasuredHeight(), 0);
        }
    }
}

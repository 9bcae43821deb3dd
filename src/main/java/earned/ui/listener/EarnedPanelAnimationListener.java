/*
 * Shows the activity's bottom panel when a show animation starts and hides it only once a hide
 * animation ends, so the panel is visible for the whole animation in both directions.
 */
package earned.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.earned.ui.EarnedActivity;

public class EarnedPanelAnimationListener extends AnimatorListenerAdapter {

    public final EarnedActivity activity;
    /**
     * True for a show animation and false for a hide; it decides which of the two callbacks
     * changes the panel's visibility.
     */
    public final boolean visible;

    public EarnedPanelAnimationListener(EarnedActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!visible)
            activity.bottomPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (visible)
            activity.bottomPanel.setVisibility(View.VISIBLE);
    }
}

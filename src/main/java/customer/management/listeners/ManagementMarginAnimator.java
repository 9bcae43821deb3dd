/*
 * Moves the activity's view pager by setting its top margin to each value a value animator
 * produces, so the pager slides as the animation runs.
 */
package customer.management.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final CustomerManagementActivity activity;

    public ManagementMarginAnimator(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, as from ValueAnimator.ofFloat; it is truncated
        // toward zero, so 12.9 gives a 12-pixel margin.
        int animatedValue = (int) (float) animation.getAnimatedValue();
        // The pager must use RelativeLayout.LayoutParams or the cast throws; setting the params
        // again makes the new margin take effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.viewPager.getLayoutParams();
        params.setMargins(0, animatedValue, 0, 0);
        activity.viewPager.setLayoutParams(params);
    }
}

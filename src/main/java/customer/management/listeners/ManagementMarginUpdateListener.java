/*
 * Drives the view pager's top margin from a value animator, applying each animated value as the
 * margin in pixels with the other margins kept at zero.
 */
package customer.management.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomerManagementActivity activity;

    public ManagementMarginUpdateListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A Float is expected from the animator; the int cast drops the fraction, e.g. 40.7
        // becomes a 40-pixel top margin.
        int animatedValue = (int) (float) animation.getAnimatedValue();
        // Works only while the pager sits in a RelativeLayout; reassigning the params requests a
        // new layout with the margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.viewPager.getLayoutParams();
        params.setMargins(0, animatedValue, 0, 0);
        activity.viewPager.setLayoutParams(params);
    }
}

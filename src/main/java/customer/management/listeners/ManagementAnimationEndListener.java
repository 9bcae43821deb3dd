/*
 * Marks the management activity's panel as visible once an animation finishes.
 */
package customer.management.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementAnimationEndListener extends AnimatorListenerAdapter {
    public final CustomerManagementActivity activity;

    public ManagementAnimationEndListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The flag turns true only at the end, so it stays unchanged for the whole run; Android
        // also calls onAnimationEnd after a cancel.
        activity.panelVisible = true;
    }
}

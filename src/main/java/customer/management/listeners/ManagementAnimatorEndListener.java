/*
 * Animation end listener for the management activity; its constructor stores nothing and
 * onAnimationEnd only calls the base adapter, so attaching it changes no state.
 */
package customer.management.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementAnimatorEndListener extends AnimatorListenerAdapter {

    public ManagementAnimatorEndListener(CustomerManagementActivity activity) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}

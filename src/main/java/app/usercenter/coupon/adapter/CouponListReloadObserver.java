/*
 * On any emitted value, asks the fragment's list controller to reload; the value is ignored, and
 * nothing happens while the controller is still null.
 */
package app.usercenter.coupon.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.usercenter.coupon.ui.MyCouponListFragment;

public class CouponListReloadObserver implements Observer<String> {

    public final MyCouponListFragment fragment;

    public CouponListReloadObserver(MyCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        if (fragment.listController != null) {
            fragment.listController.reload();
        }
    }
}

/*
 * Holds the my-coupon list fragment as the CouponListAdapter callback; it adds no behaviour of its
 * own.
 */
package app.usercenter.coupon.adapter;

import com.telrozo.hanwei.business.usercenter.coupon.ui.MyCouponListFragment;

public class MyCouponListCallback implements CouponListAdapter.CouponListCallback {

    public final MyCouponListFragment fragment;

    public MyCouponListCallback(MyCouponListFragment fragment) {
        this.fragment = fragment;
    }
}

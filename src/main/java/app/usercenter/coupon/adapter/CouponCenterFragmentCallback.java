/*
 * Carries the collection-centre fragment into the centre adapter's callback slot, where the
 * receive-button listener casts it back to reach that fragment.
 */
package app.usercenter.coupon.adapter;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponCollectionCenterFragment;

public class CouponCenterFragmentCallback implements CouponCenterAdapter.CouponCenterCallback {

    public final CouponCollectionCenterFragment fragment;

    public CouponCenterFragmentCallback(CouponCollectionCenterFragment fragment) {
        this.fragment = fragment;
    }
}

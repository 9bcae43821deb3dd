package app.usercenter.coupon.adapter;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponCollectionCenterFragment;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class CouponCenterRefreshListener implements c_2 {

    public final CouponCollectionCenterFragment fragment;

    public CouponCenterRefreshListener(CouponCollectionCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Every refresh calls the fragment's static bindErrorHandler; the refresh layout argument
        // is not used.
        CouponCollectionCenterFragment.bindErrorHandler(fragment);
    }
}

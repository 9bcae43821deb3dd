/*
 * Pull-to-refresh hook that hands every refresh gesture to the fragment's static reload method,
 * for the one fragment it was built with.
 */
package app.usercenter.coupon.adapter;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponCollectionCenterFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponCenterRefreshListener implements OnRefreshListener {

    /**
     * Fixed at construction; each refresh reloads this fragment.
     */
    public final CouponCollectionCenterFragment fragment;

    public CouponCenterRefreshListener(CouponCollectionCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh reloads the coupon centre; the refresh layout argument is not used.
        CouponCollectionCenterFragment.reloadCouponCenter(fragment);
    }
}

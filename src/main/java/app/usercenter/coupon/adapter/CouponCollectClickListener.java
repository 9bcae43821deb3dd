/*
 * Handles a tap on a coupon-centre receive button. It shows the fragment's loading indicator, then
 * asks the fragment's receive view model to claim the coupon at the tapped position.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.model.CouponCenterListBean;
import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponCollectionCenterFragment;

public class CouponCollectClickListener implements View.OnClickListener {

    public final CouponCenterAdapter adapter;
    public final CouponCenterListBean.ListBean bean;
    public final int position;

    public CouponCollectClickListener(CouponCenterAdapter adapter, CouponCenterListBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 领取
        CouponCenterAdapter.CouponCenterCallback callback = adapter.callback;
        bean.getCouponId();
        // Precondition: the adapter's callback must be a CouponCenterFragmentCallback. Any other
        // type throws ClassCastException here, and an unset callback fails on the next line.
        CouponCenterFragmentCallback fragmentCallback = (CouponCenterFragmentCallback) callback;
        fragmentCallback.fragment.showCommonLoading();
        CouponCollectionCenterFragment fragment = fragmentCallback.fragment;
        // The batch number comes from the fragment's own coupon list at the captured position, not
        // from the bound bean, so the two lists must stay index-aligned.
        fragment.receiveViewModel.receiveCoupon(position, fragment.couponList.get(position).getBatchNumber());
    }
}

/*
 * Handles a tap on a coupon's product row by sending the coupon's id, its myCouponSeq and a status
 * code to the list adapter's navigateToGoodsList.
 */
package app.usercenter.coupon.adapter;

import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;

public class CouponActionListener implements CouponProductAdapter.CouponProductClickCallback {
    public final CouponListAdapter adapterCallback;
    public final CouponListBean.CouponBean bean;

    public CouponActionListener(CouponListAdapter adapterCallback, CouponListBean.CouponBean bean) {
        this.adapterCallback = adapterCallback;
        this.bean = bean;
    }

    @Override
    public void onClick() {
        // Status is 2 only while beginTime is later than now; equal or earlier times give 3
        // (beginTime 500, now 500 gives 3).
        int status = 3;
        if (this.bean.getBeginTime() > this.bean.getNow()) {
            status = 2;
        }
        this.adapterCallback.navigateToGoodsList(this.bean.getCouponId(),
                this.bean.getMyCouponSeq(), status);
    }
}

/*
 * Sends a tap on a coupon's use button to the goods list. It passes mode 2 when the begin time is
 * after the bean's "now" and 3 otherwise; for example, begin 200 and now 100 give 2, and equal
 * times give 3.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;

public class CouponUseClickListener implements View.OnClickListener {

    public final CouponListAdapter adapter;
    public final CouponListBean.CouponBean coupon;

    public CouponUseClickListener(CouponListAdapter adapter, CouponListBean.CouponBean coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // 跳转到优惠券商品列表
        adapter.navigateToGoodsList(coupon.getCouponId(), coupon.getMyCouponSeq(), coupon.getBeginTime() > coupon.getNow() ? 2 : 3);
    }
}

package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;
import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponInformationDialog;

/**
 * Opens the detail dialog for one coupon, keyed by its my-coupon sequence, in the adapter's
 * fragment manager.
 */
public class CouponInfoClickListener implements View.OnClickListener {

    public final CouponListAdapter adapter;
    public final CouponListBean.CouponBean coupon;

    public CouponInfoClickListener(CouponListAdapter adapter, CouponListBean.CouponBean coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        CouponInformationDialog.newInstance(coupon.getMyCouponSeq()).show(adapter.fragmentManager, "");
    }
}

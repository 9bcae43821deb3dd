/*
 * Opens the usage dialog for one coupon, keyed by its my-coupon sequence, with an empty tag
 * through the list adapter's fragment manager. Style-4 compact rows attach it to their exclusive
 * tag.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;
import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponViewUsageDialog;

public class CouponUsageClickListener implements View.OnClickListener {

    public final CouponListAdapter adapter;
    public final CouponListBean.CouponBean coupon;

    public CouponUsageClickListener(CouponListAdapter adapter, CouponListBean.CouponBean coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        CouponViewUsageDialog.newInstance(coupon.getMyCouponSeq()).show(adapter.fragmentManager, "");
    }
}

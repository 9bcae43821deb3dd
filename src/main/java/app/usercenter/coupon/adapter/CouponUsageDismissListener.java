/*
 * Closes the coupon usage dialog when the attached view is clicked, with no other effect.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponViewUsageDialog;

public class CouponUsageDismissListener implements View.OnClickListener {
    public final CouponViewUsageDialog dialog;

    public CouponUsageDismissListener(CouponViewUsageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Closes the coupon information dialog when the view it is attached to is clicked; it does nothing
 * else and holds only the dialog reference.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponInformationDialog;

public class CouponInfoDismissListener implements View.OnClickListener {
    public final CouponInformationDialog dialog;

    public CouponInfoDismissListener(CouponInformationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

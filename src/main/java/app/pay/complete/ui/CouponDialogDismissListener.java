/*
 * Closes the coupon-receive dialog fragment when the view is tapped, calling dismiss on the
 * fragment given at construction.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsReceiveDialogFragment;

public class CouponDialogDismissListener implements View.OnClickListener {
    public final PayResultCouponsReceiveDialogFragment fragment;

    public CouponDialogDismissListener(PayResultCouponsReceiveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        this.fragment.dismiss();
    }
}

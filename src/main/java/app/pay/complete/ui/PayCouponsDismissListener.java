/*
 * Chains dialogs on the pay-complete screen: when the watched dialog is dismissed, the coupon
 * dialog is shown next. This happens only if the activity holds coupons, and with null coupons the
 * dismissal ends the chain.
 */
package app.pay.complete.ui;

import android.content.DialogInterface;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class PayCouponsDismissListener implements DialogInterface.OnDismissListener {
    public final PayCompleteActivity activity;

    public PayCouponsDismissListener(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.coupons != null) {
            this.activity.showCouponDialog(this.activity.coupons);
        }
    }
}

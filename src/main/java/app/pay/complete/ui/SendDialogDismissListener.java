/*
 * Closes the coupon-send dialog fragment when the view is tapped, calling dismiss on the fragment
 * given at construction.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsSendDialogFragment;

public class SendDialogDismissListener implements View.OnClickListener {
    public final PayResultCouponsSendDialogFragment fragment;

    public SendDialogDismissListener(PayResultCouponsSendDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        this.fragment.dismiss();
    }
}

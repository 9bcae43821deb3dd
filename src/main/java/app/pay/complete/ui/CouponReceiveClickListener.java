/*
 * Starts receiving the order's coupons when the receive button is tapped: a loading indicator is
 * shown first, then the dialog's view model is asked to receive coupons for the dialog's order
 * number.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsReceiveDialogFragment;

public class CouponReceiveClickListener implements View.OnClickListener {
    public final PayResultCouponsReceiveDialogFragment fragment;

    public CouponReceiveClickListener(PayResultCouponsReceiveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // CouponsReceiveObserver hides this loading indicator when a receive result arrives.
        this.fragment.showCommonLoading();
        this.fragment.viewModel.receivePayCoupons(this.fragment.orderNo);
    }
}

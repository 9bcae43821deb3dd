/*
 * Dismisses the pay-complete activity's lottery dialog when the close view is tapped;
 * lotteryDialog must already exist at click time.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class PayCompleteCloseClickListener implements View.OnClickListener {
    public final PayCompleteActivity activity;

    public PayCompleteCloseClickListener(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        this.activity.lotteryDialog.dismiss();
    }
}

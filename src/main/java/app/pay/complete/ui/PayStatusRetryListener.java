/*
 * Retries the status query on error. While the activity's retryCount is below 5, retryRunnable is
 * posted on the activity's handler to run 2000 ms later; at 5 or more the error is dropped with no
 * message.
 */
package app.pay.complete.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class PayStatusRetryListener implements BaseViewModel.OnErrorListener {
    public final PayCompleteActivity activity;

    public PayStatusRetryListener(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e, int code, String msg) {

        // Schedule retry only if count is below 5
        if ((this.activity.retryCount < 5)) this.activity.handler.postDelayed(this.activity.retryRunnable, 2000);

    }
}

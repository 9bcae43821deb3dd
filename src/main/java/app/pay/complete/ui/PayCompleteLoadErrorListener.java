/*
 * Handles a failed load on the pay-complete screen. It hides the activity's loading indicator
 * first, so it does not stay up behind the error, then shows the message passed with the error.
 */
package app.pay.complete.ui;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class PayCompleteLoadErrorListener implements WeldeLixDelegate.WeldeLixCallback {
    public final PayCompleteActivity activity;

    public PayCompleteLoadErrorListener(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e, int code, String msg) {

        this.activity.hideCommonLoading();
        this.activity.showMessage(msg);

    }
}

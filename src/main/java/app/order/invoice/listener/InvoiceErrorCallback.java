/*
 * Error listener for the invoice form screen: it hides the activity's shared loading indicator,
 * then shows the server's error message.
 */
package app.order.invoice.listener;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

public class InvoiceErrorCallback implements BaseViewModel.OnErrorListener {

    public final OrderInvoiceActivity activity;

    public InvoiceErrorCallback(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String errorMessage) {
        // Runs before showMessage, so the loading view is already gone when the message appears.
        activity.hideCommonLoading();
        activity.showMessage(errorMessage);
    }
}

/*
 * Observes a String LiveData and, on every change, calls the static
 * OrderViewInvoiceActivity.showResult for its activity; the value itself is ignored.
 */
package app.order.invoice.listener;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.invoice.ui.OrderViewInvoiceActivity;

public class InvoiceResultObserver implements Observer<String> {

    public final OrderViewInvoiceActivity activity;

    public InvoiceResultObserver(OrderViewInvoiceActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onChanged(String value) {
        OrderViewInvoiceActivity.showResult(activity);
    }
}

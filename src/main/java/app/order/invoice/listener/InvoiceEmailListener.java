/*
 * Implements OrderInvoiceEmailFragment.Listener for an invoice-view screen and holds the fragment
 * it was built with.
 */
package app.order.invoice.listener;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceEmailFragment;
import com.telrozo.hanwei.business.order.invoice.ui.OrderViewInvoiceActivity;

public class InvoiceEmailListener implements OrderInvoiceEmailFragment.Listener {

    public final OrderInvoiceEmailFragment fragment;

    public InvoiceEmailListener(OrderViewInvoiceActivity activity, OrderInvoiceEmailFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Observes invoice applications and reloads the order list through its page helper. The order
 * number it receives is ignored, and the whole list reloads.
 */
package app.shop.main.business.order.customize.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.CustomizeOrderListFragment;

/**
 * An invoice applied for one of the orders: the list loads again from page 1.
 */
public class InvoiceApplyObserver implements Observer<String> {

    public final CustomizeOrderListFragment fragment;

    public InvoiceApplyObserver(CustomizeOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String ono) {
        fragment.pageHelper.reload();
    }
}

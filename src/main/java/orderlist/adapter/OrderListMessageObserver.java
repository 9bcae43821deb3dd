/*
 * Passes each observed message to the fragment's navigatePayResult, but only while the fragment is
 * awaiting a pay result; at any other time the message is dropped. Every emitted value must be a
 * String for the cast to succeed.
 */
package orderlist.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;

public class OrderListMessageObserver implements Observer {

    public final OrderListFragment fragment;

    public OrderListMessageObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        if (fragment.awaitingPayResult) {
            fragment.navigatePayResult(message);
        }
    }
}

/*
 * Watches a String LiveData and forwards each new value to navigateAfterPay, but only while the
 * activity's awaitingPrepay flag is set. Values that arrive at any other time are dropped.
 */
package order.confirm.list;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;

public class OrderConfirmObserver implements Observer {
    public final OrderConfirmActivity activity;
    public OrderConfirmObserver(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }
    @Override
    public void onChanged(Object o) {
        String bean = (String) o;
        if (activity.awaitingPrepay) {
            activity.navigateAfterPay(bean);
        }
    }
}

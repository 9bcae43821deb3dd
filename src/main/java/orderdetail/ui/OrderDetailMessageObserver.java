/*
 * Forwards each payment message to the order detail activity only while its awaitingPayResult flag
 * is set, which OrderDetailPayObserver raises before launching a chanpay payment.
 */
package orderdetail.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.orderdetail.ui.OrderDetailActivity;

public class OrderDetailMessageObserver implements Observer<String> {

    public final OrderDetailActivity activity;

    public OrderDetailMessageObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String payDetailPayMessage) {
        if (activity.awaitingPayResult) {
            activity.handlePayResult(payDetailPayMessage);
        }
    }
}

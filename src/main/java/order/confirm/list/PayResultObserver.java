/*
 * When the observed prepare-pay result changes, starts payment through ServiceFactory.startPay
 * with the activity, the result, the activity's orderNo and false, plus an
 * OrderConfirmCloseListener built around this observer.
 */
package order.confirm.list;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

import app.util.ServiceFactory;

public class PayResultObserver implements Observer<PreparePayResultBean> {
    public final OrderConfirmActivity activity;

    public PayResultObserver(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PreparePayResultBean bean) {
        ServiceFactory.startPay(activity, bean, activity.orderNo, false,
                new OrderConfirmCloseListener(this));
    }
}

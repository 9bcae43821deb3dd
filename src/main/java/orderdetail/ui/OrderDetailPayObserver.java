/*
 * Reacts to a prepared payment result by hiding the loading indicator and starting the matching
 * payment flow through ServiceFactory. The "chanpay" channel first sets the activity's
 * awaitingPayResult flag, so OrderDetailMessageObserver will pass on the later result message;
 * other channels choose a flow by pay type and pass the activity's orderNo.
 */
package orderdetail.ui;

import androidx.lifecycle.Observer;

import app.util.ServiceFactory;
import com.telrozo.hanwei.business.order.orderdetail.ui.OrderDetailActivity;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

public class OrderDetailPayObserver implements Observer<PreparePayResultBean> {

    public final OrderDetailActivity activity;

    public OrderDetailPayObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PreparePayResultBean result) {
        activity.hideCommonLoading();
        if (result.getPayChannel().equals("chanpay")) {
            activity.awaitingPayResult = true;
            ServiceFactory.launchPay(
                    activity,
                    result
            );
        } else {
            // Pay type 13 goes to payWechat; any other non-chanpay type goes to startPay, with the
            // same arguments.
            if (result.getPayType() == 13) {
                ServiceFactory.payWechat(
                        activity,
                        result,
                        activity.orderNo,
                        true,
                        null
                );
            } else {
                ServiceFactory.startPay(
                        activity,
                        result,
                        activity.orderNo,
                        true,
                        null
                );
            }
        }
    }
}

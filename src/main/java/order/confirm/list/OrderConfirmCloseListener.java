/*
 * Completion callback that clears the order-confirm activity's payInProgress flag and then closes
 * the activity. It reaches the activity through the PayResultObserver passed to its constructor.
 */
package order.confirm.list;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;

public class OrderConfirmCloseListener implements BaseViewModel.OnCompleteListener {
    public final PayResultObserver holder;
    public OrderConfirmCloseListener(PayResultObserver payResultObserver) {
        this.holder = payResultObserver;
    }

    @Override
    public void onComplete() {
        OrderConfirmActivity activity = this.holder.activity;
        // The flag is cleared before finish, so it is already false by the time the activity
        // starts closing.
        activity.payInProgress = false;
        activity.finish();
    }
}

/*
 * Reacts to a created order by hiding the activity's loading indicator and opening the order
 * detail screen through ARouter.
 */
package prize.receive.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreatBean;
import com.telrozo.hanwei.business.prize.prizereceive.ui.PrizeReceiveActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailNavObserver implements Observer {

    public final PrizeReceiveActivity activity;

    public OrderDetailNavObserver(PrizeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        OrderCreatBean bean = (OrderCreatBean) o;
        activity.hideCommonLoading();
        // Passes the order number under key ono and sets key_need_to_main to true; a null value
        // would throw at getOno after the loading indicator is hidden.
        ARouter.getInstance().build("/view/orderDetail")
                .withString("ono", bean.getOno())
                .withBoolean("key_need_to_main", true)
                .navigation();
    }
}

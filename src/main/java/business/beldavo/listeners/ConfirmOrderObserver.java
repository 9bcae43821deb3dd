/*
 * On an order confirmation result, hides the loading indicator and uses ARouter to navigate to the
 * confirm order route, passing api_type 4 and cart_type 1.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 生成订单Observer
 */

public class ConfirmOrderObserver implements Observer<OrderConfirmBean> {

    public final BeldaVoListActivity activity;

    public ConfirmOrderObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable OrderConfirmBean orderConfirmBean) {
        activity.hideCommonLoading();
        // The bean's contents are not passed along; only the two fixed integer extras go to the
        // route.
        ARouter.getInstance()
                .build("/view/confirmOrder")
                .withInt("api_type", 4)
                .withInt("cart_type", 1)
                .navigation();
    }

}

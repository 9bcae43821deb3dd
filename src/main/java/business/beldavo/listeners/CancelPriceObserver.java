/*
 * Handles a successful cancel-selection result. It hides the loading indicator and shows the
 * wd_exchanger text followed by the returned current price in the header. It then asks the
 * activity to reload the cart so the list reflects the new selection.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartCancelBean;

/**
 * 排除与取消全选成功
 */

public class CancelPriceObserver implements Observer<ShoppingCartCancelBean> {

    public final BeldaVoListActivity activity;

    public CancelPriceObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ShoppingCartCancelBean shoppingCartCancelBean) {
        activity.hideCommonLoading();
        activity.headerText.setText(activity.getResources().getString(R.string.wd_exchanger) + shoppingCartCancelBean.getCurrentPrice());
        //获取购物车列表
        activity.reloadCart();
    }

}

/*
 * Handles a successful quantity update. It hides the loading indicator and sets the header to the
 * wd_exchanger text followed by the returned current price. It then reloads the cart so the list
 * shows the new quantities.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartUpdateCountBean;

/**
 * 修改商品数量成功
 */

public class UpdateCountPriceObserver implements Observer<ShoppingCartUpdateCountBean> {

    public final BeldaVoListActivity activity;

    public UpdateCountPriceObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ShoppingCartUpdateCountBean shoppingCartUpdateCountBean) {
        activity.hideCommonLoading();
        activity.headerText.setText(activity.getResources().getString(R.string.wd_exchanger) + shoppingCartUpdateCountBean.getCurrentPrice());
        //获取购物车列表
        activity.reloadCart();
    }

}

/*
 * Handles a successful select or select-all result. It hides the loading indicator and sets the
 * header to the wd_exchanger text followed by the returned current price. It then reloads the cart
 * so the list reflects the new selection.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartSelectedBean;

/**
 * 选中与全选成功
 */

public class SelectedPriceObserver implements Observer<ShoppingCartSelectedBean> {

    public final BeldaVoListActivity activity;

    public SelectedPriceObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ShoppingCartSelectedBean shoppingCartSelectedBean) {
        activity.hideCommonLoading();
        activity.headerText.setText(activity.getResources().getString(R.string.wd_exchanger) + shoppingCartSelectedBean.getCurrentPrice());
        //获取购物车列表
        activity.reloadCart();
    }

}

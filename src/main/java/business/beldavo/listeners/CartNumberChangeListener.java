/*
 * Sends a quantity change for one cart item to the view model when the adapter reports a new
 * number. It shows a loading indicator first; the error callback hides it and shows the message.
 */
package business.beldavo.listeners;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;
import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartNumberController;

/**
 * 购物车数量变更
 */

public class CartNumberChangeListener implements BeldaVoListAdapter.QuantityListener {

    public final BeldaVoListActivity activity;

    public CartNumberChangeListener(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    /*更新数量*/
    @Override
    public void onNumberChanged(final ShoppingCartNumberController controller, int number, String cartSeq) {
        activity.showCommonLoading();
        // The number and cart sequence are forwarded exactly as the adapter reported them.
        activity.viewModel.updateGoodsCount(number, cartSeq, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                activity.hideCommonLoading();
                activity.showMessage(msg);
            }
        });
    }

}

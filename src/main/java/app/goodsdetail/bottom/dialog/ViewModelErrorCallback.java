/*
 * Takes the exchange fragment in its constructor but keeps no state; onError returns without using
 * the throwable, the code or the message.
 */
package app.goodsdetail.bottom.dialog;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomExchangeFragment;

/**
 * Ignores view model errors.
 */

public class ViewModelErrorCallback implements BaseViewModel.OnErrorListener {

    public ViewModelErrorCallback(GoodsDetailBottomExchangeFragment fragment) {
    }

    @Override
    public void onError(Throwable throwable, int i, String s) {

    }
}

/*
 * Deletes a single cart item when the adapter reports one, showing a loading indicator while the
 * request runs; on failure it hides the indicator and shows the error message.
 */
package business.beldavo.listeners;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 移除单个商品
 */

public class CartDeleteListener implements BeldaVoListAdapter.DeleteListener {

    public final BeldaVoListActivity activity;

    public CartDeleteListener(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deleteGoods(String cartSeq) {
        // A null or empty sequence is ignored, so no loading indicator is shown and no request is
        // sent.
        if (!TextUtils.isEmpty(cartSeq)) {
            //删除loading框
            activity.showCommonLoading();
            activity.viewModel.deleteCartGoods(cartSeq, new BaseViewModel.OnErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    activity.hideCommonLoading();
                    activity.showMessage(msg);
                }
            });
        }
    }

}

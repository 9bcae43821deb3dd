/*
 * Handles a failed view-model request on the goods detail screen by hiding the shared loading
 * indicator and then refreshing the goods detail; the cause, code and message are ignored.
 */
package goods.detail.callbacks;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

/**
 * 加载错误回调
 */
public class LoadErrorCallback implements BaseViewModel.ErrorCallback {

    public final GoodsDetailActivity activity;

    public LoadErrorCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable cause, int rspCode, String rspMsg) {
        activity.hideCommonLoading();
        activity.refreshGoodsDetail();
    }
}

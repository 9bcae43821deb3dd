/*
 * Error callback for a goods list request that hides the activity's common loading indicator and
 * ignores the throwable, code and message.
 */
package app.customize.listener;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.customize.ui.CustomizeGoodsListActivity;

public class GoodsListRequestErrorListener implements BaseViewModel.OnErrorListener {
    public final CustomizeGoodsListActivity activity;

    public GoodsListRequestErrorListener(CustomizeGoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each reported error, of any code, clears the loading state in the same way.
     */
    @Override
    public void onError(Throwable throwable, int i, String s) {
        this.activity.hideCommonLoading();
    }
}

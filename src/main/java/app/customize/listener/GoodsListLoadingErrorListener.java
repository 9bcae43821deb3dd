/*
 * Error callback for the goods list view model that only hides the activity's common loading
 * indicator, whatever throwable, code or message arrives.
 */
package app.customize.listener;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.customize.ui.CustomizeGoodsListActivity;

public class GoodsListLoadingErrorListener implements BaseViewModel.OnErrorListener {
    public final CustomizeGoodsListActivity activity;

    public GoodsListLoadingErrorListener(CustomizeGoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each error, of any code, ends the loading state, so the indicator does not stay on screen
     * after a failed load.
     */
    @Override
    public void onError(Throwable throwable, int i, String s) {
        this.activity.hideCommonLoading();
    }
}

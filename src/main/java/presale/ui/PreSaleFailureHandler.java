/*
 * Puts PreSaleActivity back into a usable state when a presale request fails. The error details
 * are ignored.
 */
package presale.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;

public class PreSaleFailureHandler implements BaseViewModel.OnErrorListener {
    public final PreSaleActivity activity;

    public PreSaleFailureHandler(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }

    @Override
    public void onError(Throwable e, int code, String msg) {
        activity.hideCommonLoading();
        // With no tab counts there is nothing for getDefaultTab to choose from, so the pager
        // starts on tab 0.
        activity.setupViewPager(0);
        activity.refreshLayout.finishRefresh();
    }
}

/*
 * Handles arriving presale tab counts. The observer stops the pull-to-refresh animation, hides the
 * loading indicator, and builds the view pager on the tab that getDefaultTab picks from the
 * counts.
 */
package presale.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.presale.model.PreSaleListTabCountBean;
import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;

public class PreSaleTabCountObserver implements Observer<PreSaleListTabCountBean> {
    public final PreSaleActivity activity;

    public PreSaleTabCountObserver(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }


    @Override
    public void onChanged(PreSaleListTabCountBean tabCountBean) {
        activity.refreshLayout.finishRefresh();
        activity.hideCommonLoading();
        // tabCountBean is passed unchecked, so getDefaultTab must handle a null value if the
        // LiveData ever emits one.
        int tabIndex = activity.getDefaultTab(tabCountBean);
        activity.setupViewPager(tabIndex);
    }
}

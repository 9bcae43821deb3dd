/*
 * Connects the SmartRefreshLayout pull gesture to PreSaleActivity by calling refreshData with
 * false on each pull. The refresh animation is stopped elsewhere, by the tab-count observer or the
 * failure handler.
 */
package presale.ui;

import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PreSaleRefreshListener implements OnRefreshListener {
    public final PreSaleActivity activity;

    public PreSaleRefreshListener(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PreSaleActivity.refreshData(activity, false);
    }
}

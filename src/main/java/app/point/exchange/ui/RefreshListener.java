/*
 * Pull-to-refresh handler that sets pageIndex back to 1 and reloads through loadGoodsList, leaving
 * the current sort state and form sort fields unchanged.
 */
package app.point.exchange.ui;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final PointExchangeActivity activity;

    public RefreshListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageIndex = 1;
        activity.loadGoodsList();
    }
}

/*
 * Restarts the bargain list from page 1 when the user pulls to refresh.
 */
package app.bargain.listener;

import com.telrozo.hanwei.business.bargain.bargainlist.ui.BargainListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final BargainListActivity activity;

    public RefreshListener(BargainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Schedules the spinner to stop after 10000 ms as a fallback. BargainListObserver stops it
        // sooner when a page arrives.
        activity.refreshLayout.finishRefresh(10000);
        activity.pageNum = 1;
        BargainListActivity.requestList(activity, false);
    }
}

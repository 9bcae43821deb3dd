/*
 * Load-more handler: once the activity holds at least total goods, it tells the layout there is no
 * more data; otherwise it advances pageIndex and calls loadGoodsList for the next page.
 */
package app.point.exchange.ui;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    public final PointExchangeActivity activity;

    public LoadMoreListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, 20 loaded of 45 total moves to the next page, while 45 of 45 stops loading.
        if (activity.goodsList.size() >= activity.total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.pageIndex++;
            activity.loadGoodsList();
        }
    }
}

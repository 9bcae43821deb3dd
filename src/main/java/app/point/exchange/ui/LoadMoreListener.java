package app.point.exchange.ui;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

public class LoadMoreListener implements b_2 {
    public final PointExchangeActivity activity;

    public LoadMoreListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        if (activity.goodsList.size() >= activity.total) {
            refreshLayout.c();
        } else {
            activity.pageIndex++;
            activity.loadGoodsList();
        }
    }
}

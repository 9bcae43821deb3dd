package app.point.exchange.ui;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class RefreshListener implements c_2 {
    public final PointExchangeActivity activity;

    public RefreshListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        activity.pageIndex = 1;
        activity.loadGoodsList();
    }
}

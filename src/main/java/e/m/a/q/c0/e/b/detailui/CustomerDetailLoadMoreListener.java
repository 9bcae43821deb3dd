/*
 * Handles the refresh layout's load-more gesture for the customer detail screen. The activity's
 * shared page counter is advanced before either branch runs, including the first one; while
 * isFirstLoad is set, initData runs, and otherwise loadGuessList runs.
 */
package e.m.a.q.c0.e.b.detailui;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CustomerDetailLoadMoreListener implements OnLoadMoreListener {
    public final CustomerDetailActivity activity;

    public CustomerDetailLoadMoreListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.page++;
        if (activity.isFirstLoad) {
            //初始化
            activity.initData();
        } else {
            //加载更多
            activity.loadGuessList();
        }
    }
}

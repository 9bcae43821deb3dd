package e.m.a.q.c0.e.b.detailui;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

public class CustomerDetailLoadMoreListener implements b_2 {
    public final CustomerDetailActivity activity;

    public CustomerDetailLoadMoreListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        // The page is bumped before either branch, so initData on a first load also sees the
        // incremented page, not the starting one.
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

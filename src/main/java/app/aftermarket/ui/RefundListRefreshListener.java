package app.aftermarket.ui;

import com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui.RefundAfterMarketFragment;

import e.q.a.a.b.i_2;
import e.q.a.a.e.d_2;

public class RefundListRefreshListener implements d_2 {

    public final RefundAfterMarketFragment fragment;

    public RefundListRefreshListener(RefundAfterMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2 refreshLayout) {
        RefundAfterMarketFragment.refresh(fragment);
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        // Once every item is loaded, the footer is closed and no request is made.
        if (fragment.list.size() >= fragment.totalCount) {
            fragment.refreshLayout.c();
            return;
        }

        fragment.loadingMore = true;

        // The keyword applies only while searching; otherwise an empty keyword is sent.
        String keyword = fragment.searching ? fragment.keyword : "";

        // pageIndex is sent as the return order status, and pageNum as the page.
        fragment.viewModel.loadRefundList(fragment.pageIndex, keyword, fragment.pageNum, fragment.pageSize, (error, errorType, errorMessage) -> fragment.onLoadError(error, errorType, errorMessage));
    }
}

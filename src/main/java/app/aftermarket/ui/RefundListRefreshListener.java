/*
 * Connects the pull-to-refresh layout to the refund list fragment: a pull refresh calls the
 * fragment's static refresh, and a load-more either stops paging or asks the view model for the
 * next page, sending failures to the fragment's onLoadMoreError.
 */
package app.aftermarket.ui;

import com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui.RefundAfterMarketFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RefundListRefreshListener implements OnRefreshLoadMoreListener {

    public final RefundAfterMarketFragment fragment;

    public RefundListRefreshListener(RefundAfterMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RefundAfterMarketFragment.refresh(fragment);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging ends once the loaded items reach the server total, for example 20 items of 20.
        if (fragment.list.size() >= fragment.totalCount) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        fragment.loadingMore = true;

        // The stored keyword filters the next page only while a search is active.
        String keyword = fragment.isSearching ? fragment.keyword : "";

        fragment.viewModel.loadRefundList(fragment.pageIndex, keyword, fragment.pageNum, fragment.pageSize, (error, errorType, errorMessage) -> fragment.onLoadMoreError(error, errorType, errorMessage));
    }
}

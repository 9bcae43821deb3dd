/*
 * Drives paged loading for a SmartRefreshLayout list whose rows live in a caller-owned list shown
 * by an adapter. The page field is the shared state: refresh and reload set it to 1, load-more
 * requests its current value, and setData consumes a reply and advances it. Each loadPage reply
 * must therefore reach setData before the next request. stopLoading ends the spinners when no data
 * comes back.
 */
package app.kit.base.view.list.paging;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Page-by-page loading of one list: pull to refresh reloads page 1, scrolling to the end loads the
 * next page. Subclasses send the request in loadPage and hand the answer to setData.
 */
public abstract class LoadMoreHelper implements OnRefreshListener, OnLoadMoreListener {

    public final SmartRefreshLayout refreshLayout;
    /**
     * Owned by the caller and shared with the adapter; setData changes it in place and then
     * notifies the adapter.
     */
    public final List dataList;
    public final RecyclerView.Adapter adapter;
    /** The page the next loadPage asks for; starts at 1. */
    public int page = 1;

    /**
     * Registers for refresh and load-more, then loads page 1 with the loading view once the
     * subclass is set up.
     */
    public LoadMoreHelper(SmartRefreshLayout refreshLayout, List dataList, RecyclerView.Adapter adapter) {
        this.refreshLayout = refreshLayout;
        this.dataList = dataList;
        this.adapter = adapter;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Calling reload directly here would run subclass code before the subclass constructor has
        // assigned its fields.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    public abstract void loadPage(int page, boolean showLoading);

    /** Called when page 1 comes back with no rows. */
    public abstract void showEmptyView();

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting page makes the next setData treat the reply as page 1 and replace the list.
        page = 1;
        loadPage(page, false);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // No increment happens here; setData advances page when the reply arrives.
        loadPage(page, false);
    }

    /**
     * Takes one page of rows: page 1 replaces the list, later pages append. Loading more stops once
     * the list holds total rows.
     */
    @SuppressWarnings("unchecked")
    public void setData(List rows, int total) {
        boolean firstPage = page == 1;
        // page is advanced before the branch, so firstPage keeps which page this reply was for.
        page++;
        int size = rows == null ? 0 : rows.size();
        if (firstPage) {
            dataList.clear();
            if (size > 0) {
                dataList.addAll(rows);
            }
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            if (size == 0) {
                showEmptyView();
            }
            // For example, with total 25 and 10 rows, page 1 leaves load-more on. After pages 2
            // and 3 the list holds 25 rows, and finishLoadMoreWithNoMoreData stops it.
            refreshLayout.setNoMoreData(dataList.size() >= total);
        } else {
            if (size > 0) {
                dataList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
            // An empty later page also stops loading, even if total says more rows exist.
            if (size == 0 || dataList.size() >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /** Ends a refresh or load-more in progress, e.g. after a failed request. */
    public void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** Loads page 1 again, with the loading view. */
    public void reload() {
        page = 1;
        loadPage(page, true);
    }

    /**
     * Only resets the counter; no request is sent.
     */
    public void resetPage() {
        page = 1;
    }
}

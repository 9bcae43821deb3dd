/*
 * Drives paging for a list screen by keeping pageIndex in step with SmartRefreshLayout's refresh
 * and load-more callbacks and with the adapter's data. A refresh resets pageIndex to 1, a
 * load-more raises it by one, and both then call loadData. The subclass reports back through
 * onDataLoaded, which replaces or appends the data and decides whether more pages exist, or
 * through onLoadFinished, which steps a failed later page back.
 */
package com.telrozo.hanwei.business.baselistpage;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A page holding one paged list: pull to refresh loads page 1 again, scrolling to the end loads
 * the next page. Subclasses set recyclerView, refreshLayout and adapter, call setupList, and load
 * page pageIndex in loadData; their results come back through onDataLoaded or onLoadFinished.
 */
public abstract class BaseListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    /**
     * The page being loaded; 1 is the first page.
     */
    public int pageIndex = 1;

    /**
     * Static accessor that returns the given activity's pageIndex field.
     */
    public static int getPageIndex(BaseListActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Loads page pageIndex.
     */
    public abstract void loadData();

    /**
     * Must run after recyclerView, refreshLayout and adapter are assigned, because it uses all
     * three. Calling it again adds the decoration a second time.
     */
    public void setupList(RecyclerView.ItemDecoration decoration, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        // Binds the adapter to this list; setEmptyViewRes passes the same recyclerView, so call it
        // after setupList.
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always restarts from page 1, so the subclass reports it as the first
                // page and onDataLoaded replaces the list.
                pageIndex = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the load starts. If that load fails, onLoadFinished lowers it
                // again: with pages 1 and 2 loaded and page 3 failing, pageIndex returns to 2, and
                // the next load-more asks for 3 again.
                pageIndex++;
                loadData();
            }
        });
    }

    public void setEmptyViewRes(int layoutResId) {
        adapter.setEmptyView(layoutResId, recyclerView);
    }

    /**
     * Shows a loaded page: page 1 replaces the list, later pages append to it. Once the list
     * holds total items, no further page is asked for.
     */
    public void onDataLoaded(int total, boolean isFirstPage, List data) {
        // Example with total 25 and pages of 10: page 1 gives 10 items (below 25, load-more stays
        // on), page 2 gives 20, and page 3 gives 25, which reaches total and shows no more data.
        if (isFirstPage) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        // The >= test means a total of 0 with an empty first page ends paging at once.
        if (adapter.getData().size() >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (isFirstPage) {
            // A new first page below total turns load-more back on after an earlier no-more-data
            // state.
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A page failed to load: closes the refresh or load-more state; a failed later page is asked
     * for again on the next load-more.
     */
    public void onLoadFinished(boolean isFirstPage) {
        if (isFirstPage) {
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore so the same page is asked for next time; a
            // failed first page leaves pageIndex at 1.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }
}

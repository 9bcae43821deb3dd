/*
 * Connects LoadMoreHelper paging to CustomizeOrderListFragment. The base class decides which page
 * to load and when, and this subclass forwards the request to the fragment and swaps in the empty
 * layout.
 */
package app.shop.main.business.order.customize.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.CustomizeOrderListFragment;

import java.util.List;

import app.kit.base.view.list.paging.LoadMoreHelper;

/**
 * 定制订单列表的分页: pages go to the fragment's loadPage; an empty first page shows its empty layout.
 */
public class OrderListLoadMoreHelper extends LoadMoreHelper {

    public final CustomizeOrderListFragment fragment;

    public OrderListLoadMoreHelper(CustomizeOrderListFragment fragment, SmartRefreshLayout refreshLayout, List dataList, RecyclerView.Adapter adapter) {
        super(refreshLayout, dataList, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page, boolean showLoading) {
        // The loading is shown only when showLoading is true; the fragment's loadPage runs either
        // way.
        if (showLoading) {
            fragment.showCommonLoading();
        }
        fragment.loadPage(page);
    }

    @Override
    public void showEmptyView() {
        // The refresh layout is hidden, not just emptied, so the empty layout takes its place on
        // screen.
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}

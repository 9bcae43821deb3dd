/*
 * Connects the order-list fragment to LoadMoreHelper's paging: page requests go to the fragment's
 * loadPage, behind its common loading indicator when asked, and the empty state replaces the
 * refresh layout with the fragment's empty layout.
 */
package orderlist.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.List;

public class OrderListLoadHandler extends LoadMoreHelper {

    public final OrderListFragment fragment;

    public OrderListLoadHandler(OrderListFragment fragment, SmartRefreshLayout refreshLayout, List data, RecyclerView.Adapter adapter) {
        super(refreshLayout, data, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int page, boolean showDialog) {
        if (showDialog) {
            fragment.showCommonLoading();
        }
        fragment.loadPage(page);
    }

    @Override
    public void showEmptyView() {
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        // A non-empty search keyword shows the no-search-results text and hides the empty action;
        // with no keyword, the plain no-data text is shown together with the action.
        if (!TextUtils.isEmpty(fragment.keyword)) {
            fragment.emptyTitleText.setText(fragment.activity.getString(R.string.order_list_search_no_data_dec));
            fragment.emptyActionText.setVisibility(View.GONE);
        } else {
            fragment.emptyTitleText.setText(fragment.activity.getString(R.string.order_list_no_data_dec));
            fragment.emptyActionText.setVisibility(View.VISIBLE);
        }
    }
}

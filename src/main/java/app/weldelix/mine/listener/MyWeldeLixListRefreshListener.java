/*
 * Paging bridge between LoadMoreHelper and the list fragment: the helper picks the page to
 * request, loadPage forwards it to the fragment's view model with the fragment's tab type and page
 * size, and showEmptyView swaps the refresh layout for the empty layout.
 */
package app.weldelix.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.List;

public class MyWeldeLixListRefreshListener extends LoadMoreHelper {

    public final MyWeldeLixFragment fragment;

    public MyWeldeLixListRefreshListener(MyWeldeLixFragment fragment, SmartRefreshLayout refreshLayout, List listBinding, RecyclerView.Adapter adapter) {
        super(refreshLayout, listBinding, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int nextPage, boolean status) {
        // When status is true the common loading indicator is shown before the request; when
        // false, the page loads with no indicator.
        if (status) {
            fragment.showCommonLoading();
        }
        // Only failures come back through this lambda; successful pages arrive through the view
        // model's listLiveData.
        fragment.weldeLixViewModel.loadList(fragment.tabType, nextPage, fragment.pageSize, (t, code, message) -> {
            fragment.onLoadFailed(t, code, message);
        });
    }

    @Override
    public void showEmptyView() {
        // The whole refresh layout is hidden, not just its items, so the list stays gone until it
        // is made visible again.
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }

}

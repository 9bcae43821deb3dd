/*
 * Shows the user's prizes in a vertical paged list. `initContent` builds the `RecyclerView`, the
 * adapter and its item decoration, then gets the ViewModel and observes its prizeList with a
 * `PrizeListObserver`. It hooks a `PrizeListLoadMoreListener` to the adapter and requests the
 * first page. `loadPrizeList` asks the ViewModel for whatever page the page field holds. The
 * observer and the listener are each given this activity, and the fields are public so they can
 * reach the same state.
 */
package com.telrozo.hanwei.business.prize.prizelist.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;

import app.loadmore.PrimaryLoadMoreView;
import prize.list.ui.PrizeListItemDecoration;
import prize.list.ui.PrizeListLoadMoreListener;
import prize.list.ui.PrizeListObserver;
import prize.list.viewmodel.PrizeListViewModel;

/**
 * ARouter opens this screen through the path "/view/myAwardList".
 */
@Route(path = "/view/myAwardList")
public class PrizeListActivity extends BaseActivity {

    public PrizeListViewModel viewModel;

    public RecyclerView recyclerView;
    public PrizeListAdapter adapter;

    /**
     * Starts at 1, and `loadPrizeList` treats 1 as the first page.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.prizelist_activity;
    }

    @Override
    public int getTitleResId() {
        return R.string.prize_title;
    }

    @Override
    public void initContent() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new PrizeListAdapter(R.layout.prizelist_adapter_item);
        recyclerView.addItemDecoration(new PrizeListItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The observer is registered before the first load, so the first result already reaches
        // it.
        viewModel = ViewModelProviders.of(this).get(PrizeListViewModel.class);
        viewModel
                .prizeList
                .observe(this, new PrizeListObserver(this));
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        // The empty view is attached to the `RecyclerView`'s parent; its text is replaced on the
        // next line.
        adapter.setEmptyView(R.layout.prizelist_adapter_empty_view, (ViewGroup) recyclerView.getParent());
        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_view_prize)).setText(getString(R.string.prize_empty_content));
        // Binds load-more to this `recyclerView`, with `PrimaryLoadMoreView` as the footer.
        adapter.setOnLoadMoreListener(new PrizeListLoadMoreListener(this), recyclerView);
        loadPrizeList();
    }

    public final void loadPrizeList() {
        // Captured once as final, so the error callback handles the page that was requested even
        // if page changes before the request fails.
        final boolean firstPage = (page == 1);
        if (firstPage)
            showCommonLoading();
        viewModel.loadPrizeList(page, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable throwable, int type, String message) {
                // On the first page a failure hides the full-screen loading; on later pages it
                // marks load-more as failed instead, since no full-screen loading was shown.
                if (firstPage)
                    hideCommonLoading();
                else
                    adapter.loadMoreFail();
            }
        });
    }

    // Loads the page currently held in page.
    public static void refresh(PrizeListActivity activity) {
        activity.loadPrizeList();
    }
}

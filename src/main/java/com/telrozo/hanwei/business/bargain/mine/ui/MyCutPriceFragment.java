/*
 * Shows one tab of the user's bargain applications as a paged list with pull-to-refresh and
 * load-more. loadData sends the tab type and the page counter to loadMyCutPrice. The LiveData
 * observer replaces dataList on page 1, appends to it on later pages, shows the empty layout, or
 * ends paging. lastData keeps the latest non-empty response, and its total decides whether
 * load-more asks for another page.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bargain.ui.MyCutPriceAdapter;
import bargain.mine.viewmodel.CutPriceViewModel;
import common.rx.RxHelper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCutPriceFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int tabType;
    public CutPriceViewModel viewModel;

    public MyCutPriceAdapter adapter;
    public MyCutPriceBean lastData;

    public LinearLayout emptyLayout;
    public TextView goHomeText;
    /**
     * 1-based page number; page 1 means the list is rebuilt from scratch.
     */
    public int page = 1;

    /**
     * The tab index travels in the fragment arguments under "tab_type_key", so it is restored when
     * the fragment is re-created.
     */
    public static MyCutPriceFragment newInstance(int tabType) {
        MyCutPriceFragment fragment = new MyCutPriceFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("tab_type_key", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handed to the adapter as its orders list, so changes show after notifyDataSetChanged.
     */
    public List<MyCutPriceBean.ListBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initContentView(View view) {
        viewModel = ViewModelProviders.of(this).get(CutPriceViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, tabType stays 0, the first tab's type.
            tabType = args.getInt("tab_type_key", 0);
        }

        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyCutPriceAdapter(activity);
        recyclerView.setAdapter(adapter);

        emptyLayout = view.findViewById(R.id.empty_layout);
        goHomeText = view.findViewById(R.id.go_home_text);
        goHomeText.setOnClickListener(v -> {
            RxHelper.navigate("/view/main", "selectTab", 0);
        });
        // Ends the spinner at once and reloads from page 1; the observer then clears dataList
        // before adding the new items.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshLayout.finishRefresh();
            page = 1;

            loadData();
        });
        refreshLayout.setEnableLoadMore(true);
        // Asks for another page only while the adapter holds fewer items than lastData's total:
        // with 20 shown of 45, page goes from 1 to 2; at 45 of 45, paging ends.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            boolean loadMore = false;
            if (lastData != null) {
                int total = lastData.getTotal();

                if (adapter.getItemCount() < total) {
                    loadMore = true;
                }
            }
            if (loadMore) {
                page++;
                loadData();
                // finishLoadMore runs right after the request starts, not when it returns.
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        viewModel.myCutPriceLiveData.observe(this, myCutPriceBean -> {
            hideCommonLoading();

            // An empty later page ends paging; an empty first page shows the empty layout.
            if (page > 1 && (myCutPriceBean.getList() == null || myCutPriceBean.getList().size() == 0)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else if (myCutPriceBean.getList() == null || myCutPriceBean.getList().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                lastData = myCutPriceBean;
                // Load-more is turned off when the first page already holds the whole total, e.g.
                // 8 items of a total of 8.
                if (page == 1 && myCutPriceBean.getList().size() >= myCutPriceBean.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                if (page == 1) {
                    // Page 1 replaces the list; later pages append to it.
                    dataList.clear();
                }
                dataList.addAll(myCutPriceBean.getList());
                adapter.orders = dataList;
                adapter.notifyDataSetChanged();
            }
        });
        loadData();
    }

    /**
     * Shows the loader on each call; it is hidden by the observer or by the request callback.
     */
    public final void loadData() {
        showCommonLoading();
        viewModel.loadMyCutPrice(tabType, page, (code, data, msg) -> {
            // An error steps the page back and shows the empty layout only when nothing is
            // displayed.
            if (page > 1) {
                page--;
            }
            if (dataList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            hideCommonLoading();
            showCommonToast(msg);
        });
    }
}

/*
 * Shows the bargain list screen: a vertical RecyclerView with a marquee header, pull-to-refresh
 * and load-more, all fed by BargainViewModel. initContent builds the views, starts the carousel
 * and first-page requests, and then observes bargainList and rotationChart. Requests go through
 * loadList or requestList, which attach a LoadCallback. LoadCallback reads the public
 * refreshLayout and adapter fields, so those fields must be set before any request can fail.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.bargain.listener.BargainListItemsObserver;
import app.bargain.listener.BargainListObserver;
import app.bargain.listener.LoadMoreListener;
import app.bargain.listener.MarqueeAdapter;
import app.bargain.listener.MarqueeListener;
import app.bargain.listener.RefreshListener;
import app.bargain.viewmodel.BargainViewModel;
import app.loadmore.PrimaryLoadMoreView;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.marqueeview.XMarqueeView;
import com.telrozo.hanwei.R;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/view/bargainList")
public class BargainListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public BargainListAdapter adapter;
    public MarqueeAdapter flipperAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read when each request is built, so the page fetched is whatever value this holds at that
     * moment; it starts at 1.
     */
    public int pageNum = 1;

    @Autowired(name = "title")
    public String title;

    public BargainViewModel viewModel;

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        String titleStr = getResources().getString(getTitleResId());
        // The passed title replaces the string resource only when it is non-empty; null or ""
        // keeps the resource text.
        if (!TextUtils.isEmpty(title)) {
            titleStr = title;
        }
        titleBar.label.setText(titleStr);
        return titleBar.rootView;
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_cut_price;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargin_list;
    }

    @Override
    public void initContent() {
        // Created first because loadList below calls into it.
        viewModel = ViewModelProviders.of(this).get(BargainViewModel.class);

        recyclerView = findViewById(R.id.fragment_abs_list);
        adapter = new BargainListAdapter(R.layout.item_bargin_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        bindScrollToTop(recyclerView);

        // Inflated without a parent and then set as the adapter header, so the marquee scrolls
        // with the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_header_bargain, null, false);
        XMarqueeView flipperView = headView.findViewById(R.id.xmv_bargain);
        flipperAdapter = new MarqueeAdapter(this);
        flipperView.setFlipperListener(new MarqueeListener(this));
        flipperView.setAdapter(flipperAdapter);

        adapter.setHeaderView(headView);
        // The empty view is attached to the RecyclerView's parent, which must be a ViewGroup or
        // the cast fails.
        adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerView.getParent());
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);

        refreshLayout = findViewById(R.id.fragment_abs_list_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        viewModel.loadRotationChart();
        // pageNum is still 1 here, so the first load always passes true and shows the common
        // loading view.
        loadList(pageNum == 1 ? true : false);

        viewModel.bargainList.observe(this, new BargainListObserver(this));
        viewModel.rotationChart.observe(this, new BargainListItemsObserver(this));
    }

    /**
     * The flag shows the loading view for a full load. LoadCallback also uses it to choose between
     * hiding that view and marking load-more as failed when the request errors.
     */
    public final void loadList(boolean isShow) {
        if (isShow) {
            showCommonLoading();
        }
        viewModel.loadBargainList(pageNum, new LoadCallback(this, isShow));
    }

    /**
     * Does the same as loadList, for callers that hold the activity rather than run inside it.
     */
    public static void requestList(BargainListActivity activity, boolean isShow) {
        if (isShow)
            activity.showCommonLoading();
        activity.viewModel.loadBargainList(activity.pageNum, new LoadCallback(activity, isShow));
    }

}

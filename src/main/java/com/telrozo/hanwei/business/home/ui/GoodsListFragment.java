/*
 * Shows one goods list as a two-column grid that loads its data lazily and pages in more on
 * scroll. initContentView reads the list id from the arguments, builds the grid and adapter, and
 * hands load-more events to a listener. lazyLoad creates the view model, starts the first page
 * request and observes both the goods data and a refresh event on the event bus. The observer and
 * listener classes are given the fragment itself and reach its state through the public fields and
 * the static getters.
 */
package com.telrozo.hanwei.business.home.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.LazyFragment;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.home.adapter.GoodsListDataObserver;
import app.home.adapter.GoodsListErrorListener;
import app.home.adapter.GoodsListLoadMoreListener;
import app.home.adapter.GoodsListRefreshObserver;
import app.home.viewmodel2.HomeGoodsViewModel;
import app.main.core.widget.GridSpacingDecoration;
import app.loadmore.SecondaryLoadMoreView;

public class GoodsListFragment extends LazyFragment {
    public HomeGoodsAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Page number for the next request; it starts at 1 for the first load.
     */
    public int page = 1;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int listId;

    /**
     * 管理数据
     */
    public HomeGoodsViewModel viewModel;

    public static int getListId(GoodsListFragment fragment) {
        return fragment.listId;
    }

    public static HomeGoodsViewModel getViewModel(GoodsListFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void lazyLoad() {
        // The view model is scoped to this fragment, and the error callback is set before
        // loadGoods so that a failure of the first request can reach it.
        viewModel = ViewModelProviders.of(this).get(HomeGoodsViewModel.class);
        viewModel.setCallback(new GoodsListErrorListener(this));
        viewModel.loadGoods(false, this.page, this.listId);

        viewModel.goodsList.observe(this, new GoodsListDataObserver(this));

        // A String posted under this key reaches the refresh observer while this fragment's
        // lifecycle is active.
        LiveEventBus.get()
                .with("event_bus_goods_refresh", String.class).observe(this, new GoodsListRefreshObserver(this));
    }

    @Override
    public void initContentView(View view) {
        // listId is read before tryLoadData so that a load started from there asks for the right
        // list.
        if (getArguments() != null) {
            listId = getArguments().getInt("key_id");
        }
        isViewCreated2 = true;
        tryLoadData();
        recyclerView = view.findViewById(R.id.rv_goods_list);
        adapter = new HomeGoodsAdapter(R.layout.item_goods_vertical);
        adapter.setShowStatus(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        Resources resources = getContext().getResources();
        // The same dimension serves as both the gap between items and the outer margin of the
        // grid.
        int spacing = resources.getDimensionPixelSize(R.dimen.dimen_5);
        int spacingMargin = resources.getDimensionPixelSize(R.dimen.dimen_5);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(spacing,
                spacingMargin,
                -1, true, null);
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);


        adapter.setLoadMoreView(new SecondaryLoadMoreView());
        adapter.setEmptyView(R.layout.home_goods_empty, recyclerView);

        adapter.setOnLoadMoreListener(new GoodsListLoadMoreListener(this), recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list_layout;
    }
}

/*
 * Shows recommended goods in a two-column grid whose first item spans both columns, fetching pages
 * through GoodsDetailViewModel. initContentView sets up the list, subscribes to the view model's
 * goodsRecommend data and requests the first page. Each delivered page advances the page counter
 * and is appended to the adapter. loadRecommend requests a page only while the adapter holds fewer
 * items than the last reported total, and errors are shown as a toast.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.guesslike;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendBean;

import app.goodsdetail.recommend.adapter.GoodsDetailRecommendAdapter;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;

/**
 * 商品推荐fragment
 */
public class GoodsDetailRecommendFragment extends BaseFragment {

    public GoodsDetailViewModel viewModel;
    public GoodsDetailRecommendAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_detail_tab_recommend;
    }

    @Override
    public void initContentView(View view) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the hosting
        // activity.
        viewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);

        RecyclerView recyclerView = view.findViewById(R.id.goods_detail_recommend_list);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        // 第一项占满整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 items, position 0 spans both columns and positions 1 to 4 take one column
                // each.
                if (position <= 0) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsDetailRecommendAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        viewModel.goodsRecommend.observe(this, (GoodsDetailRecommendBean recommendBean) -> {
            this.recommendBean = recommendBean;
            // The page advances only when data arrives, so a failed request retries the same page
            // on the next call.
            page++;
            adapter.addRecommendData(recommendBean);
        });
        loadRecommend();
    }

    public GoodsDetailRecommendBean recommendBean;
    /**
     * Starts at 1, so the first request asks for page 1.
     */
    public int page = 1;

    public boolean canLoadMore() {
        // No response yet, so the first load is allowed.
        if (recommendBean == null) {
            return true;
        }
        int total = recommendBean.getTotal();
        // With a total of 25, 20 loaded items allow another load; at 25 loading stops.
        return adapter.items.size() < total;
    }


    public void loadRecommend() {
        if (!canLoadMore()) {
            return;
        }
        viewModel.loadGoodsRecommend(page, (error, code, message) -> showCommonToast(message));
    }
}

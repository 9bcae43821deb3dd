/*
 * Shows a two-column grid of recommended goods under a titled header and loads further pages on
 * request. newInstance packs the icon, title colour and item colour into arguments.
 * initContentView reads them back, wires the list, subscribes to the view model's recommendData
 * and requests page 1. Each delivered page is appended to recommendList, which the adapter shares
 * by reference, and hasMore compares that list's size with the last reported total. loadNextPage
 * uses the view model created in initContentView, so it needs that method to have run first.
 */
package com.telrozo.hanwei.common.recommend.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import app.recommend.adapter.RecommendAdapter;
import app.recommend.viewmodel.RecommendViewModel;
import app.main.core.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public LinearLayout contentLayout;

    public AppCompatImageView leftIconView;
    public TextView titleView;
    public AppCompatImageView rightIconView;

    /**
     * A value of zero means no override: the matching view keeps the image or colour set by the
     * layout.
     */
    public int leftIconId;
    public int rightIconId;
    /**
     * A colour value passed straight to setTextColor, not a colour resource id.
     */
    public int titleTextColor;

    public RecommendViewModel viewModel;
    /**
     * One-based number of the last requested page. It is moved forward before a next-page request
     * and moved back if that request fails.
     */
    public int page = 1;
    public RecommendAdapter adapter;
    public RecommendBean recommendBean;
    public int itemColorId;
    /**
     * Accumulates every loaded page. The adapter holds this same list, so clearing or appending
     * here changes what it shows once notified.
     */
    public List<RecommendBean.ListBean> recommendList = new ArrayList<>();

    /**
     * Stores the four values under the argument keys that initContentView reads back. Any value
     * left at 0 is ignored there, except itemColorId, which is handed to the adapter as is.
     */
    public static GoodsRecommendFragment newInstance(int leftIconId, int rightIconId, int itemColorId, int titleTextColor) {

        GoodsRecommendFragment fragment = new GoodsRecommendFragment();

        Bundle args = new Bundle();

        args.putInt("title_left_icon_id", leftIconId);
        args.putInt("title_right_icon_id", rightIconId);
        args.putInt("item_color_id", itemColorId);
        args.putInt("title_text_color", titleTextColor);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * All zeros, so the header keeps its layout defaults and the adapter receives 0 as its item
     * colour.
     */
    public static GoodsRecommendFragment newDefaultInstance() {
        return newInstance(0, 0, 0, 0);
    }

    /**
     * Returns false until the first page arrives, because recommendBean is set only by the
     * observer. With 20 items held and total 25 it returns true; after 5 more arrive it returns
     * false.
     */
    public boolean hasMore() {
        if (recommendBean == null) {
            return false;
        }
        int total = recommendBean.getTotal();
        return recommendList.size() < total;
    }

    public void loadNextPage() {
        if (!hasMore()) {
            return;
        }

        // Incrementing before the call means the observer sees a page above 1 and appends instead
        // of clearing.
        page++;
        viewModel.loadRecommend(page, (errorCode, errorTitle, errorMessage) -> {
            // Undo the increment so the next attempt asks for the same page again.
            page--;
            hideCommonLoading();
            showCommonToast(errorMessage);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_recommend_header;
    }

    @Override
    public void initContentView(View view) {

        viewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            leftIconId = args.getInt("title_left_icon_id");
            rightIconId = args.getInt("title_right_icon_id");
            titleTextColor = args.getInt("title_text_color");
            itemColorId = args.getInt("item_color_id");
        }
        recyclerView = view.findViewById(R.id.common_recommend_goods_list_view);
        contentLayout = view.findViewById(R.id.goods_recommend_content_layout);
        leftIconView = view.findViewById(R.id.goods_recommend_left_icon_view);
        titleView = view.findViewById(R.id.goods_recommend_title_view);
        rightIconView = view.findViewById(R.id.goods_recommend_right_icon_view);

        if (leftIconId != 0) {
            leftIconView.setImageResource(leftIconId);
        }
        if (rightIconId != 0) {
            rightIconView.setImageResource(rightIconId);
        }
        if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        }

        // Two columns per row, with 10dp gaps in both directions drawn in the common background
        // colour.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);

        GridSpacingDecoration.GridSpacingBuilder builder = new GridSpacingDecoration.GridSpacingBuilder(activity);
        builder.setHorizontalSpacing(R.dimen.common_size_10dp);
        builder.setVerticalSpacing(R.dimen.common_size_10dp);
        builder.setColor(R.color.common_bg);
        GridSpacingDecoration spacingDecoration = builder.build();
        recyclerView.addItemDecoration(spacingDecoration);

        adapter = new RecommendAdapter(activity, itemColorId);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // A first page with no items hides the whole section. Later empty pages leave it visible
        // and add nothing.
        viewModel.recommendData.observe(this, recommendBean -> {
            hideCommonLoading();
            this.recommendBean = recommendBean;
            if (page == 1 && (recommendBean.getList() == null || recommendBean.getList().size() == 0)) {
                contentLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // Page 1 replaces earlier results, so a repeated first load does not duplicate
                    // items.
                    recommendList.clear();
                }
                if (recommendBean.getList() != null) {
                    recommendList.addAll(recommendBean.getList());
                }
                adapter.items = recommendList;
                adapter.notifyDataSetChanged();
            }

        });

        // The error path of the first request leaves page at 1, unlike the one in loadNextPage.
        viewModel.loadRecommend(page, (errorCode, errorTitle, errorMessage) -> {
            hideCommonLoading();
            showCommonToast(errorMessage);
        });
    }
}

/*
 * Hosts a two-column goods grid whose pages come from a shared HomeListViewModel, and leaves each
 * subclass to supply the title resource and the request sent in loadData. initContent fixes the
 * order of work: initView binds the views and the adapter, observeViewModel subscribes to the
 * goods and special results, and loadData then sends the first request. The public page counter is
 * shared state. Subclasses read it to tell a first load from a load-more, and the goods observer
 * advances it after each non-null result. Whenever a special result arrives, its observer replaces
 * the top banner image.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.CountdownHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;
import com.telrozo.hanwei.business.home.ui.HomeGoodsAdapter;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.imageloader.config.ImageRequest;
import brand.live.adapter.BrandListLoadMoreListener;
import app.home.viewmodel.HomeListViewModel;
import app.main.core.widget.GridSpacingDecoration;
import app.loadmore.PrimaryLoadMoreView;

/**
 * Description:品牌商品列表
 */
abstract public class BrandListBaseActivity extends BaseActivity {
    /**
     * Next page to request, starting at 1. While it is 1, the next result replaces the list
     * instead of being appended.
     */
    public int page = 1;

    public View placeholderView;
    public RecyclerView recyclerView;
    public HomeGoodsAdapter goodsAdapter;
    public ImageView topImage;
    public ImageView rightImage;
    public TextView countText;
    public View filterBar;
    public HomeListViewModel viewModel;
    public String customTitle;

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        // The title comes from the subclass's getTitleResId string and is replaced by customTitle
        // only when customTitle is non-empty.
        String title = getResources().getString(getTitleResId());
        if (!TextUtils.isEmpty(customTitle)) {
            title = customTitle;
        }
        titleBar.label.setText(title);
        return titleBar.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initContent() {
        // Order matters: viewModel is only assigned in observeViewModel, and subclasses use it in
        // loadData to send requests.
        initView();
        observeViewModel();
        loadData();
    }

    public abstract void loadData();

    public void initView() {
        placeholderView = findViewById(R.id.brand_descr);
        recyclerView = findViewById(R.id.brand_list);
        filterBar = findViewById(R.id.linear_search_filters);
        topImage = findViewById(R.id.img_brand_top);
        rightImage = findViewById(R.id.img_brand_right);
        countText = findViewById(R.id.img_s_count);
        // Users at level 2 or below never see the count view; higher levels do.
        if (userInfo.getLevel() <= 2) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setVisibility(View.VISIBLE);
        }
        goodsAdapter = new HomeGoodsAdapter(R.layout.item_goods_list);
        goodsAdapter.setShowSoldOut(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        // 商品列表之间的间隔
        Resources resources = getResources();
        resources.getDimensionPixelSize(R.dimen.divider_deep);
        // The same small dimension is used for both the horizontal and the vertical gaps between
        // grid cells.
        int verticalSpace = resources.getDimensionPixelSize(R.dimen.divider_small);
        int horizontalSpace = resources.getDimensionPixelSize(R.dimen.divider_small);
        GridSpacingDecoration decoration = new GridSpacingDecoration(
                horizontalSpace, verticalSpace, -1, true, null);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(goodsAdapter);
        AppBarLayout appBarLayout = findViewById(R.id.appBar);
        // 列表滚动监听
        CountdownHelper.setupScrollToTop(this, recyclerView, viewToTop, appBarLayout);
        // 加载更多
        goodsAdapter.setLoadMoreView(new PrimaryLoadMoreView());
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        goodsAdapter.setEmptyView(R.layout.become_agent_empty_layout, parent);
        goodsAdapter.setOnLoadMoreListener(new BrandListLoadMoreListener(this), recyclerView);
    }

    public void observeViewModel() {
        viewModel = ViewModelProviders.of(this
        ).get(HomeListViewModel.class);
        viewModel.goodsList.observe(this, items ->{
            // This is read before page is advanced, so a result that arrives while page is 1
            // replaces the list and later results append.
            boolean refresh = page == 1;
            hideCommonLoading();
            // A null result ends paging without advancing page.
            if (items == null) {
                goodsAdapter.loadMoreEnd();
                return;
            }
            ++page;
            int size = items.size();
            if (refresh) {
                goodsAdapter.setNewData(items);
            } else {
                goodsAdapter.addData(items);
            }
            // Fewer than 10 items counts as the last page. For example, page 1 returning 10 items
            // moves page to 2 and keeps load-more open; page 2 then returning 4 items appends
            // them, moves page to 3 and stops further loads.
            if (size < 10) {
                goodsAdapter.loadMoreEnd();
            } else {
                goodsAdapter.loadMoreComplete();
            }
        });

        viewModel.special.observe(this, new Observer<SpecialBean>() {
            @Override
            public void onChanged(SpecialBean specialBean) {
                // An empty top image in the special falls back to a fixed image URL, and otherwise
                // the special's own URL is loaded; both use the same placeholder.
                if (CountdownHelper.isEmpty(specialBean.getTopImg())) {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = topImage;
                    builder.url = "https://images.example/gA8gK2dN0aJ0rB0cE0iG0iN7oA7bD3cF.jpg";
                    builder.placeholder = R.drawable.empty_photo;
                    builder.build().submit();
                } else {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = topImage;
                    builder.url = specialBean.getTopImg();
                    builder.placeholder = R.drawable.empty_photo;
                    builder.build().submit();
                }
            }
        });
    }
}

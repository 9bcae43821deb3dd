/*
 * Shows a two-column goods grid under a banner at the route /view/newProductList. initContent
 * builds the view model, adapter and grid and starts the banner on an empty list. It then
 * registers the goods, banner and special observers before it requests the first goods page and
 * the banners. loadData requests the page in pageIndex and shows the full-screen loading only on
 * its first call; its error callback closes the loading state. The title bar shows the injected
 * title when one is present.
 */
package com.telrozo.hanwei.business.newstart.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.baselistpage.BaseListActivity;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.business.home.ui.HomeGoodsAdapter;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;

import newstart.ui.BannerObserver;
import newstart.ui.GoodsObserver;
import newstart.ui.SpecialObserver;
import newstart.viewmodel.NewStartViewModel;
import app.main.core.widget.GridSpacingDecoration;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;

@Route(path = "/view/newProductList")
public class NewStartActivity extends BaseListActivity {

    /**
     * Injected from the title extra. When it is null or empty, createTitleBar falls back to the
     * resource title.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Injected from the activity_type extra by the generated ARouter class.
     */
    @Autowired(name = "activity_type")
    public String activityType;


    public NewStartViewModel viewModel;

    public AppBarLayout appBarLayout;
    public Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_start;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_special_new_product;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(NewStartViewModel.class);
        recyclerView = findViewById(R.id.recyclerView);
        appBarLayout = findViewById(R.id.appbar_layout);
        banner = findViewById(R.id.banner);
        refreshLayout = findViewById(R.id.refreshLayout);
        // adapter is not declared in this class, so each HomeGoodsAdapter setter needs a cast back
        // to that type.
        adapter = new HomeGoodsAdapter(R.layout.item_goods_smail);
        ((HomeGoodsAdapter) adapter).setShowSoldOut(true);
        ((HomeGoodsAdapter) adapter).setHidePromotion(true);
        ((HomeGoodsAdapter) adapter).setShowMarkingPrice(true);
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        Resources resource = getResources();
        int topOffset = resource.getDimensionPixelSize(R.dimen.toolbar_height);
        // The vertical and horizontal item gaps both come from the padding8 dimension.
        int itemTopOffset = resource.getDimensionPixelSize(R.dimen.padding8);
        int itemLeftOffset = resource.getDimensionPixelSize(R.dimen.padding8);
        GridSpacingDecoration decoration = new GridSpacingDecoration(itemTopOffset, itemLeftOffset, -1, true, null);
        setupList(decoration, layoutManager);

        // 监听列表滚动（组件）
        CountdownHelper.setupScrollListener(this, recyclerView, viewToTop, appBarLayout);


        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader(R.drawable.bg_banner_empty));
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        // The banner gets an empty list here; loadBanners is called at the end of initContent.
        banner.update(new ArrayList<>());

        // Each observer receives this activity and is tied to its lifecycle.
        viewModel.goodsLiveData.observe(this, new GoodsObserver(this));
        viewModel.bannerLiveData.observe(this, new BannerObserver(this));
        viewModel.specialLiveData.observe(this, new SpecialObserver(this));
        loadData();
        viewModel.loadBanners();
    }

    /**
     * Starts true so that only the first loadData call shows the common loading view.
     */
    public boolean isFirstLoad = true;

    @Override
    public void loadData() {
        if (isFirstLoad) {
            showCommonLoading();
            isFirstLoad = false;
        }

        // The listener handles only errors; successful pages reach the screen through
        // goodsLiveData.
        viewModel.loadGoods(pageIndex, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable error, int code, String message) {
                // Runs on every error, whether or not this request showed the loading view.
                hideCommonLoading();
                // For example, a failure while pageIndex is 1 passes true to onLoadFinished, and a
                // failure while pageIndex is 3 passes false.
                boolean isFirstPage = pageIndex == 1;
                onLoadFinished(isFirstPage);
            }
        });
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The factory's result is cast to NormalTitleBar; its label gets the title, and its
        // rootView is returned as the bar.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String defaultTitle = getResources().getString(getTitleResId());
        // A null or zero-length title uses the string resource; any other title is shown as given.
        String nTitle = TextUtils.isEmpty(title) ? defaultTitle : title;
        titleBar.label.setText(nTitle);
        return titleBar.rootView;
    }

    /**
     * Static accessor that returns the activity's viewModel, which is null before initContent
     * runs.
     */
    public static NewStartViewModel getViewModel(NewStartActivity activity) {
        return activity.viewModel;
    }
}

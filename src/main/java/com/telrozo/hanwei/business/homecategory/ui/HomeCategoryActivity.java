/*
 * Screen reached through the "/view/homeCategory" route that lists one home category's goods in a
 * two-column grid below a banner. The route's extras fill title, homeId and homeBanner.
 * initContent then builds the list and the banner, attaches HomeCategoryObserver to the view
 * model's goods data and starts the first load. loadData asks the view model for the current page
 * of homeId, and on error it ends the loading state and the refresh or load-more in progress.
 */
package com.telrozo.hanwei.business.homecategory.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import b.s.CommonUtils;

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

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import home.view.HomeCategoryObserver;
import home.viewmodel.HomeGoodsViewModel;
import app.main.core.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/homeCategory")
public class HomeCategoryActivity extends BaseListActivity {
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "home_id")
    public String homeId;
    @Autowired(name = "home_banner")
    public String homeBanner;
    public HomeGoodsViewModel viewModel;
    public Banner banner;
    public AppBarLayout appBarLayout;
    /**
     * Stays true until the first loadData call, so the full-screen loading indicator appears only
     * for the first request, not for refreshes or later pages.
     */
    public boolean firstLoad = true;

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(HomeGoodsViewModel.class);
        recyclerView = findViewById(R.id.list);
        appBarLayout = findViewById(R.id.appbar_layout);
        banner = findViewById(R.id.home_banner);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The adapter is configured here to show sold-out masks and marking prices and to hide
        // promotions.
        adapter = new HomeGoodsAdapter(R.layout.item_home_goods);
        ((HomeGoodsAdapter) adapter).setShowSoldOut(true);
        ((HomeGoodsAdapter) adapter).setHidePromotion(true);
        ((HomeGoodsAdapter) adapter).setShowMarkingPrice(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        Resources resources = getResources();
        resources.getDimensionPixelSize(R.dimen.figure_n_1);
        // The same figure_2 size is used for both horizontal and vertical spacing between grid
        // cells.
        final int hPadding = resources.getDimensionPixelSize(R.dimen.figure_2);
        final int vPadding = resources.getDimensionPixelSize(R.dimen.figure_2);
        setupList(new GridSpacingDecoration(vPadding, hPadding, -1, true, null), gridLayoutManager);
        CommonUtils.setupScrollToTop(this, recyclerView, viewToTop, appBarLayout);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader(R.drawable.menu_class_selected));
//设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
//设置轮播时间
        banner.setDelayTime(3000);
        banner.update(new ArrayList());

        // The banner's data is a one-element list holding the home_banner extra, shown with a 3000
        // ms slide delay.
        List data = new ArrayList<String>();
        data.add(homeBanner);
        banner.update(data);
        // Loaded pages arrive through goodsLiveData and are handled by HomeCategoryObserver;
        // loadData itself only handles errors.
        viewModel.goodsLiveData.observe(this, new HomeCategoryObserver(this));
        loadData();
    }

    @Override
    public void loadData() {
        if (firstLoad) {
            showCommonLoading();
            firstLoad = false;
        }
        viewModel.loadGoods(homeId, pageIndex, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                hideCommonLoading();
                // A failure on page 1 is reported as a first-page finish: pageIndex 1 gives true
                // and pageIndex 3 gives false.
                boolean firstPage = pageIndex == 1;
                onLoadFinished(firstPage);
            }
        });
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        String titleName = getResources().getString(getTitleResId());
        // An empty or missing title extra falls back to the category_all string.
        if (!TextUtils.isEmpty(title)) {
            titleName = title;
        }
        titleBar.label.setText(titleName);
        return titleBar.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_category;
    }

    @Override
    public int getTitleResId() {
        return R.string.category_all;
    }
}

/*
 * Builds the material library screen: initContentView obtains a MaterialViewModel scoped to this
 * fragment, looks up the refresh layout, banner and indicator, hands this fragment to each click,
 * refresh and observer object, configures those widgets, then starts a material load and observes
 * the ViewModel's material data. The static accessors and reloadData let those outside objects
 * reach the host activity and start another load through the shared viewModel field.
 */
package com.telrozo.hanwei.business.materiallibrary.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.widget.ViewPagerIndicator;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.material.listener.ArticleMiniProgramClickListener;
import app.material.listener.CompanyMiniProgramClickListener;
import app.material.listener.MaterialObserver;
import app.material.listener.MaterialRefreshCallback;
import app.material.listener.MaterialRefreshListener;
import app.material.listener.OnekeyMiniProgramClickListener;
import app.material.listener.ProductMiniProgramClickListener;
import app.material.listener.ShopClickListener;
import app.material.viewmodel.MaterialViewModel;

/**
 * 素材库
 *
 */
public class MaterialLibraryFragment extends BaseFragment {

    /**
     * Assigned in initContentView, so reloadData must not be called before the view is built or it
     * dereferences null.
     */
    public MaterialViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public Banner banner;
    public ViewPagerIndicator indicator;

    /**
     * Each of these four static accessors returns the same activity field inherited from
     * BaseFragment, so outside listener classes can reach the host activity through the fragment
     * they hold.
     */
    public static BaseActivity getHostActivity(MaterialLibraryFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getAttachedActivity(MaterialLibraryFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getOwnerActivity(MaterialLibraryFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getBaseActivity(MaterialLibraryFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_library;
    }

    @Override
    public void initContentView(View root) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes and later lookups for the fragment return the same instance.
        viewModel = ViewModelProviders.of(this).get(MaterialViewModel.class);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);
        banner = root.findViewById(R.id.banner);
        indicator = root.findViewById(R.id.indicator);

        ((TextView) root.findViewById(R.id.tvCompanyInfo)).setOnClickListener(new CompanyMiniProgramClickListener(this));

        ((TextView) root.findViewById(R.id.tvOnekeyCollect)).setOnClickListener(new OnekeyMiniProgramClickListener(this));

        ((TextView) root.findViewById(R.id.tvArticle)).setOnClickListener(new ArticleMiniProgramClickListener(this));

        ((TextView) root.findViewById(R.id.tvProduct)).setOnClickListener(new ProductMiniProgramClickListener(this));

        ((TextView) root.findViewById(R.id.tvShop)).setOnClickListener(new ShopClickListener(this));

        // The SmartRefreshLayout rebound animation lasts 3000 ms, and load-more is switched off so
        // only pull-to-refresh is offered.
        refreshLayout.setReboundDuration(3000);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setOnMultiPurposeListener(new MaterialRefreshCallback(this));

        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerImageLoader());//banner里面放的图片
        banner.setNeedChangeAnimation(true);
        banner.setBannerAnimation(Transformer.FadingPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);

        indicator.setStartPositionOne(true);

        //初始化素材数据
        viewModel.loadMaterial();
        refreshLayout.setEnableLoadMore(false);

        // The refresh listener is attached after the first loadMaterial call, so the initial load
        // comes from initContentView and not from a refresh gesture.
        refreshLayout.setOnRefreshListener(new MaterialRefreshListener(this));
        // With the fragment as lifecycle owner, material updates reach MaterialObserver only while
        // the fragment is at least started, and the observer is removed when it is destroyed.
        viewModel.material.observe(this, new MaterialObserver(this));
    }

    /**
     * Reuses the ViewModel stored by initContentView, so that method must have run first.
     */
    public static void reloadData(MaterialLibraryFragment fragment){
        fragment.viewModel.loadMaterial();
    }



}

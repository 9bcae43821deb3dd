/*
 * Shows a titled screen with a collapsible cover image above a two-tab ViewPager of list
 * fragments, all inside a pull-to-refresh layout. initContent wires the views, then asks the view
 * model for tab data; the tab observer and failure callback are handed this activity. The static
 * loadData and setupPagesOf methods take the activity as an argument so that such code can
 * re-request tabs or build the pages. setupPages creates both pages and keeps the pager and the
 * radio tabs in step. Each fragment reports back through OnWeldeLixLoadListener, and the per-page
 * results kept in pageHasData decide the cover's scroll flags when the page changes.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.home.adapter.HomePagerAdapter;
import app.weldelix.list.binding.WeldeLixFailureCallback;
import app.weldelix.list.binding.WeldeLixRefreshListener;
import app.weldelix.list.binding.WeldeLixTabObserver;
import app.weldelix.list.viewmodel.WeldeLixListViewModel;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two WeldeLixListFragment pages. Their load callbacks end the pull-to-refresh and switch
 * the cover's app-bar scroll flags.
 */
@Route(path = "/view/spell_group_list")
public class WeldeLixListActivity extends BaseActivity implements WeldeLixListFragment.OnWeldeLixLoadListener {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_spell_group_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.app_spell_group_list_title;
    }

    /**
     * Filled from the "title" Intent extra by the ARouter injector; when it is empty, the title
     * bar uses the string resource instead.
     */
    @Autowired(name = "title")
    public String title;

    public ViewPager mViewPager;
    public RadioGroup mTabGroup;
    public RadioButton mFirstTab;
    public RadioButton mSecondTab;
    /**
     * Maps page position to a Boolean reported by each fragment through setPageHasData; a position
     * with no entry counts as having no data.
     */
    public SparseArray pageHasData = new SparseArray();
    public ImageView imageView;
    /**
     * The cover image's own layout params, kept so applyScrollFlags can change flags on the same
     * object and assign it back.
     */
    public AppBarLayout.LayoutParams appBarParams;
    public SmartRefreshLayout refreshLayout;
    public WeldeLixListViewModel viewModel;

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        // Starts from the resource title and replaces it only with a non-empty injected title, so
        // a null or "" title keeps the default.
        String def = getResources().getString(getTitleResId());
        if (!TextUtils.isEmpty(title)) {
            def = title;
        }
        titleBar.label.setText(def);
        return titleBar.rootView;
    }

    @Override
    public void initContent() {
        // The view model must exist before the observer and the tab request below use it.
        // Registering the observer before loadWeldeLixTabs lets it receive that request's result.
        viewModel = ViewModelProviders.of(this).get(WeldeLixListViewModel.class);
        mTabGroup = findViewById(R.id.rg_tab);
        mFirstTab = findViewById(R.id.rb_group);
        mSecondTab = findViewById(R.id.rb_diy);
        mViewPager = findViewById(R.id.vp_pager);
        imageView = findViewById(R.id.index_cover);
        //AppBarLayout 启动滑动效果
        appBarParams = (AppBarLayout.LayoutParams) imageView.getLayoutParams();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is handled by WeldeLixRefreshListener, which is given this activity.
        refreshLayout.setOnRefreshListener(new WeldeLixRefreshListener(this));
        viewModel.tabData.observe(this, new WeldeLixTabObserver(this));
        viewModel.loadWeldeLixTabs(new WeldeLixFailureCallback(this));
    }

    /**
     * 重新请求标签数据
     */
    public static void loadData(WeldeLixListActivity activity) {
        activity.viewModel.loadWeldeLixTabs(new WeldeLixFailureCallback(activity));
    }

    /**
     * @description: 设置viewpager以及RadioGroup参数
     */
    public static void setupPagesOf(WeldeLixListActivity activity, boolean isShowSecondPage) {
        activity.setupPages(isShowSecondPage);
    }

    /**
     * @description: 设置viewpager以及RadioGroup参数
     */
    public final void setupPages(boolean isShowSecondPage) {
        // Builds two new fragments on each call: page 0 with spell type 1 and page 1 with spell
        // type 2. Each fragment reports its key_position value back through setPageHasData, and
        // its adapter uses that value to decide whether to show the sold-out label and the end
        // countdown.
        List<Fragment> mPages = new ArrayList<>();
        Fragment groupFragment = new WeldeLixListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type_spell", 1);
        bundle.putInt("key_position", 0);
        groupFragment.setArguments(bundle);
        mPages.add(groupFragment);

        Fragment diyFragment = new WeldeLixListFragment();
        Bundle bundleThreeSpell = new Bundle();
        bundleThreeSpell.putInt("key_type_spell", 2);
        bundleThreeSpell.putInt("key_position", 1);
        diyFragment.setArguments(bundleThreeSpell);
        mPages.add(diyFragment);

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mPages);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restores the scroll behaviour recorded for the page now shown. A page that has
                // not reported yet is treated as empty, so the cover stays put.
                if (pageHasData.get(position) != null) {
                    boolean isHasData = (boolean) pageHasData.get(position);
                    applyScrollFlags(isHasData);
                } else {
                    applyScrollFlags(false);
                }
                // Keeps the radio tabs in step with swipes; checking a tab fires the check
                // listener below, which sets the tab colours.
                if (position == 0) {
                    mFirstTab.setChecked(true);
                } else {
                    mSecondTab.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab taps move the pager and swap the highlight colour between the two tabs.
                if (checkedId == mFirstTab.getId()) {
                    mViewPager.setCurrentItem(0);
                    mFirstTab.setTextColor(getResources().getColor(R.color.app_color_16));
                    mSecondTab.setTextColor(getResources().getColor(R.color.app_color_8));
                } else {
                    mViewPager.setCurrentItem(1);
                    mFirstTab.setTextColor(getResources().getColor(R.color.app_color_8));
                    mSecondTab.setTextColor(getResources().getColor(R.color.app_color_16));
                }
            }
        });
        // With isShowSecondPage, moving to item 1 fires onPageSelected(1), which checks the second
        // tab. Otherwise the first tab is checked directly, because staying on page 0 need not
        // fire onPageSelected.
        if (isShowSecondPage) {
            mViewPager.setCurrentItem(1);
            mFirstTab.setTextColor(getResources().getColor(R.color.app_color_8));
            mSecondTab.setTextColor(getResources().getColor(R.color.app_color_16));
        } else {
            mViewPager.setCurrentItem(0);
            mFirstTab.setChecked(true);
            mSecondTab.setTextColor(getResources().getColor(R.color.app_color_8));
        }
    }

    @Override
    public void onLoadFinished(boolean isLoading, boolean isHasData) {
        // Only a finished load (isLoading false) ends the pull-to-refresh and hides the loading
        // dialog. The start notice sent by requestData passes true and leaves both running.
        if (!isLoading) {
            refreshLayout.finishRefresh(); // 结束刷新
            hideCommonLoading(); // 关闭加载框
        }
        // A load with data turns cover scrolling on. This method never turns it off; within this
        // class only onPageSelected does.
        if (isHasData) {
            applyScrollFlags(true);
        }
    }

    @Override
    public void setPageHasData(boolean isHasData, int position) {
        // Keyed by the fragment's key_position; a later report for the same position overwrites
        // the earlier one.
        pageHasData.put(position, isHasData);
    }

    /**
     * SCROLL lets the cover scroll away with the list. AppBarLayout applies EXIT_UNTIL_COLLAPSED
     * only together with SCROLL, so an empty page keeps the cover fixed. Assigning the layout
     * params back makes the view apply the change.
     */
    public void applyScrollFlags(boolean isHasData) {
        if (isHasData) {
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        imageView.setLayoutParams(appBarParams);
    }
}

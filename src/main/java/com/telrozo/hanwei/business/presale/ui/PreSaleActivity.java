/*
 * Hosts the full presale screen: a ViewPager of two list pages under a pair of radio tabs, below a
 * header image whose collapse behaviour follows the page shown. initContent binds the views and
 * subscribes to the loading and need-scroll event bus keys and to the view model's tab count. It
 * then asks the view model for that count. Pager and tab listeners keep the checked radio, tab
 * labels, colours and header scroll flags in step with the current page, using loadingStates as
 * per-page memory. Static helpers let outside classes reach the refresh layout, build the tabs
 * with a chosen default page and reload the counts.
 */
package com.telrozo.hanwei.business.presale.ui;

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
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import common.rx.RxHelper;
import com.telrozo.hanwei.R;
import app.home.adapter.HomePagerAdapter;
import com.telrozo.hanwei.business.presale.model.PreSaleListTabCountBean;
import presale.viewmodel.PreSaleViewModel;
import presale.ui.PreSaleFailureHandler;
import presale.ui.PreSaleLoadingStateObserver;
import presale.ui.PreSaleMapObserver;
import presale.ui.PreSaleRefreshListener;
import presale.ui.PreSaleTabCountObserver;
import seckill.state.ItemState;
import seckill.state.SecKillStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/fullPreSale")
public class PreSaleActivity extends BaseActivity{

    /**
     * Stays public so the injector can assign it directly from the intent's "title" extra.
     */
    @Autowired(name = "title")
    public String title;
    public ImageView headerImage;
    public PreSaleViewModel viewModel;
    public RadioGroup tabGroup;
    public RadioButton firstTab;
    public RadioButton secondTab;
    public ViewPager viewPager;
    public AppBarLayout.LayoutParams imageLayoutParams;
    public SmartRefreshLayout refreshLayout;
    // page position -> whether the header image should scroll away
    public SparseArray loadingStates = new SparseArray();



    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(PreSaleViewModel.class);
        tabGroup = findViewById(R.id.tabs);
        firstTab = findViewById(R.id.full_presale_first_tab);
        secondTab = findViewById(R.id.full_presale_second_tab);
        viewPager = findViewById(R.id.full_presale_view_pager);
        headerImage = findViewById(R.id.iv_full_presale_header);
        refreshLayout = findViewById(R.id.rf_layout);
        refreshLayout.setOnRefreshListener(new PreSaleRefreshListener(this));
        // The cast throws unless the header image's parent is an AppBarLayout; setScrollFlags
        // later edits and reapplies this same object.
        imageLayoutParams = (AppBarLayout.LayoutParams) headerImage.getLayoutParams();

        // Both bus observers are bound to this activity's lifecycle; loading events come from
        // PreSaleListFragment.postLoadingEvent, and only the fragment on the initially chosen page
        // posts them.
        LiveEventBus.get().with("event_bus_key_full_presale_show_loading", SecKillStatus.class).observe(this,
                new PreSaleLoadingStateObserver(this));

        // Each event carries a page position as key and a scroll flag as value, posted by
        // PreSaleListFragment.postNeedScroll.
        LiveEventBus.get().with("event_bus_key_full_presale_need_scroll", ItemState.class).observe(this,
                new PreSaleMapObserver(this));
        viewModel.tabCount.observe(this, new PreSaleTabCountObserver(this));
        // Tab count results arrive through the observer above; failures go to the
        // PreSaleFailureHandler given here.
        viewModel.loadTabCount(new PreSaleFailureHandler(this));
        // Schedules the pull-to-refresh indicator to close 10 000 ms later, whatever the load
        // result.
        refreshLayout.finishRefresh(10 * 1000);
    }

    public static SmartRefreshLayout getRefreshLayout(PreSaleActivity activity) {
        return activity.refreshLayout;
    }

    public static void setupTabs(PreSaleActivity activity, int defaultTab) {
        activity.setupViewPager(defaultTab);
    }

    /**
     * Builds both pages and wires pager and tabs together. defaultTab is handed to each fragment
     * as its checkPosition, and only the value 1 opens the second page; any other value opens the
     * first.
     */
    public final void setupViewPager(int defaultTab) {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 lists type 4 and page 1 type 3; the middle argument is the page position, which
        // the adapter also uses as its tabType.
        PreSaleListFragment allFragment = PreSaleListFragment.newInstance(4, 0, defaultTab);
        fragments.add(allFragment);
        PreSaleListFragment prefab = PreSaleListFragment.newInstance(3, 1, defaultTab);
        fragments.add(prefab);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 exceeds the two pages, so both fragments stay alive and keep their loaded
        // lists when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        final String allLabel = getResources().getString(R.string.app_badge_all);
        final String firstLabel = getResources().getString(R.string.commodity_presale_already);
        final String secondLabel = getResources().getString(R.string.commodity_presale_not_start);
        final int selectedColor = getResources().getColor(R.color.color_5a6eff);
        final int unselectedColor = getResources().getColor(R.color.color_4A4A4A);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page with no stored entry keeps the header pinned; stored values must be
                // Boolean or the cast throws.
                if (loadingStates.get(position) != null) {
                    setScrollFlags((boolean) loadingStates.get(position));
                } else {
                    setScrollFlags(false);
                }
                // The selected tab gets the all label as a prefix and the selected colour; for
                // example page 1 turns the second tab into allLabel + secondLabel and the first
                // back to firstLabel.
                if (position == 0) {
                    firstTab.setChecked(true);
                    firstTab.setText(allLabel + firstLabel);
                    secondTab.setText(secondLabel);
                    firstTab.setTextColor(selectedColor);
                    secondTab.setTextColor(unselectedColor);
                } else if (position == 1) {
                    secondTab.setChecked(true);
                    firstTab.setText(firstLabel);
                    secondTab.setText(allLabel + secondLabel);
                    firstTab.setTextColor(unselectedColor);
                    secondTab.setTextColor(selectedColor);
                } else {
                    firstTab.setText(firstLabel);
                    secondTab.setText(secondLabel);
                    firstTab.setTextColor(unselectedColor);
                    secondTab.setTextColor(unselectedColor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Checking a radio moves the pager, and onPageSelected checks the radio back; the cycle
        // stops because checking an already checked button fires nothing and setting the current
        // page again does not reselect it.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == firstTab.getId()) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == secondTab.getId()) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
        });
        // The initial state is set by hand with the same label and colour scheme that
        // onPageSelected uses.
        if (defaultTab == 1) {
            secondTab.setTextColor(selectedColor);
            firstTab.setTextColor(unselectedColor);
            viewPager.setCurrentItem(1);
            secondTab.setChecked(true);
            secondTab.setText(
                    RxHelper.newBuilder(allLabel)
                            .append(getResources().getString(R.string.commodity_presale_not_start))
                            .toString());
        } else {
            firstTab.setTextColor(selectedColor);
            secondTab.setTextColor(unselectedColor);
            viewPager.setCurrentItem(0);
            firstTab.setChecked(true);
            firstTab.setText(
                    RxHelper.newBuilder(allLabel)
                            .append(getResources().getString(R.string.commodity_presale_already))
                            .toString());
        }
    }

    /**
     * Prefers page 0 whenever anything is running: running 2, beginIn 5 gives 0; running 0,
     * beginIn 5 gives 1; both 0 gives 0.
     */
    public final int getDefaultTab(PreSaleListTabCountBean bean) {
        if (bean.getRunning() > 0 || bean.getBeginIn() > 0) {
            if (bean.getRunning() > 0) {
                return 0;
            } else if (bean.getBeginIn() > 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * true lets the header scroll away with the content; false applies the exit-until-collapsed
     * flag instead. Reassigning the params makes the view pick up the change.
     */
    public void setScrollFlags(boolean isNeed) {
        if (isNeed) {
            imageLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            imageLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        headerImage.setLayoutParams(imageLayoutParams);
    }

    /**
     * Calls showCommonLoading only when isLoading is true, then repeats initContent's tab count
     * request and refresh timeout.
     */
    public static void refreshData(PreSaleActivity activity, boolean isLoading) {
        if (isLoading) {
            activity.showCommonLoading();
        }
        activity.viewModel.loadTabCount(new PreSaleFailureHandler(activity));
        activity.refreshLayout.finishRefresh(10 * 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presale_full;
    }

    @Override
    public int getTitleResId() {
        return R.string.app_presale_full;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {

        // The cast assumes the factory returns a NormalTitleBar for this argument.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String defaultTitle = getResources().getString(getTitleResId());
        // A null or empty title from the intent falls back to the string resource from
        // getTitleResId.
        String finalTitle = TextUtils.isEmpty(title) ? defaultTitle : title;
        titleBar.label.setText(finalTitle);
        return titleBar.rootView;
     }
}

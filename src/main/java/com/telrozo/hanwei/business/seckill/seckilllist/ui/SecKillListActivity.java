/*
 * Hosts a seckill list screen: a banner above a tab row and a ViewPager of two or three
 * SecKillListFragment pages. initContent finds the views, registers event-bus and LiveData
 * observers that are handed this activity, creates the SecKillViewModel and calls requestData to
 * load tab counts and the banner. applyTabs rebuilds the pager and keeps the RadioGroup, the
 * selected page and the tab texts and colours in step. loadingStates, keyed by page position,
 * decides whether the banner scrolls away with the list. Views and the view model are assigned in
 * initContent, so the other methods expect it to have run first.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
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
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTabCountBean;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.home.adapter.HomePagerAdapter;
import seckill.state.ItemState;
import seckill.state.SecKillStatus;
import seckill.ui.BannerObserver;
import seckill.ui.EmptyStateObserver;
import seckill.ui.ItemStateObserver;
import seckill.ui.SecKillRetryListener;
import seckill.ui.TabCountObserver;
import seckill.viewmodel.SecKillViewModel;
import common.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/secKillList")
public class SecKillListActivity extends BaseActivity {
    /**
     * Filled by the generated ARouter injector from the Intent extra of the same name; when it is
     * non-empty it overrides the resource title in createTitleBar.
     */
    @Autowired(name = "title")
    public String title;

    public RadioGroup tabGroup;
    public RadioButton firstTab, secondTab, thirdTab;
    public ViewPager viewPager;

    public Banner banner;
    /**
     * Kept so setBannerScrollFlags can change the flags and reapply the same params object.
     */
    public AppBarLayout.LayoutParams bannerLayoutParams;

    public SmartRefreshLayout refreshLayout;
    public SecKillViewModel viewModel;
    /**
     * Maps a page position to whether that page has items; onPageSelected treats a missing entry
     * as false.
     */
    public SparseArray<Boolean> loadingStates = new SparseArray<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill_list;
    }

    @Override
    public void initContent() {
        tabGroup = findViewById(R.id.rg_tabs);
        firstTab = findViewById(R.id.rb_first_sec_kill);
        secondTab = findViewById(R.id.rb_second_sec_kill);
        thirdTab = findViewById(R.id.rb_third_sec_kill);
        viewPager = findViewById(R.id.vp_sec_kill_list);
        banner = findViewById(R.id.banner_sec_kill_list);
        refreshLayout = findViewById(R.id.refresh_view);
        // Pull-to-refresh is handled by SecKillRetryListener, which receives this activity.
        refreshLayout.setOnRefreshListener(new SecKillRetryListener(this));
        bannerLayoutParams = (AppBarLayout.LayoutParams) banner.getLayoutParams();
        // Both event-bus observers are bound to this activity's lifecycle, so they stop receiving
        // events once it is destroyed.
        LiveEventBus.get().with("event_bus_key_show_loading", SecKillStatus.class).observe(this, new EmptyStateObserver(this));
        LiveEventBus.get().with("event_bus_key_need_scroll", ItemState.class).observe(this, new ItemStateObserver(this));
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader(R.drawable.ic_banner_loading));
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        // Starts the banner with an empty list; real images come later through bannerLiveData and
        // BannerObserver.
        banner.update(new ArrayList<>());
        viewModel = ViewModelProviders.of(this).get(SecKillViewModel.class);
        // The request starts before the LiveData observers below are registered; LiveData delivers
        // its latest value to a newly active observer, so a result stored before observe is still
        // received.
        requestData(false);
        viewModel.tabCountLiveData.observe(this, new TabCountObserver(this));
        viewModel.bannerLiveData.observe(this, new BannerObserver(this));
    }

    /**
     * Static forwarder that takes the activity as an explicit argument.
     */
    public static void refreshList(SecKillListActivity activity, boolean showRefreshView) {
        activity.requestData(showRefreshView);
    }

    /**
     * showRefreshView only controls the common loading overlay; the tab-count and banner requests
     * are made either way.
     */
    public final void requestData(boolean showRefreshView) {
        if (showRefreshView) {
            showCommonLoading();
        }
        // The lambda runs only on failure: it hides the overlay, falls back to the two-tab layout
        // with the first page selected and stops the refresh indicator.
        viewModel.loadTabCount((error, errorCode, errorMsg) -> {
            hideCommonLoading();
            applyTabs(false, 0);
            refreshLayout.finishRefresh();
        });
        // Schedules finishRefresh after 10000 ms, so the refresh indicator stops within ten
        // seconds even if the request callback never runs.
        refreshLayout.finishRefresh(10000);
        viewModel.loadBanner();
    }

    /**
     * Picks the page to open from the counts. Running items win (0), then items about to begin
     * (1), otherwise 2. When running, beginIn and ongoing are all zero or less it returns 0, so
     * getOngoing only matters there. Example: running 0, beginIn 0, ongoing 3 gives 2.
     */
    public final int resolveTabState(SecKillListTabCountBean countBean) {
        if (countBean.getRunning() <= 0 && countBean.getBeginIn() <= 0 && countBean.getOngoing() <= 0) {
            return 0;
        }
        if (countBean.getRunning() > 0) {    //正在疯抢中
            return 0;
        } else {
            if (countBean.getBeginIn() > 0) {// 即将开始
                return 1;
            } else {                        // 已结束
                return 2;
            }
        }
    }

    /**
     * Each call creates a new adapter and fragment set. Pages 0 and 1 use kill types 4 and 3. Page
     * 2, with kill type 2, exists only when needScroll is true; otherwise the third tab is hidden.
     * checkPosition is passed to every fragment so only the matching page reports loading state.
     */
    public final void applyTabs(boolean needScroll, int checkPosition) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SecKillListFragment.newInstance(4, 0, checkPosition));
        fragments.add(SecKillListFragment.newInstance(3, 1, checkPosition));
        if (needScroll) {
            fragments.add(SecKillListFragment.newInstance(2, 2, checkPosition));
            thirdTab.setVisibility(View.VISIBLE);
        } else {
            thirdTab.setVisibility(View.GONE);
        }

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all pages alive, so switching tabs does not recreate fragments and
        // reload their lists.
        viewPager.setOffscreenPageLimit(3);

        String merchantName = getResources().getString(R.string.label_sec_kill_merchant),
                tabFirst = getResources().getString(R.string.label_sec_kill_tab_first_title),
                tabSecond = getResources().getString(R.string.label_sec_kill_tab_second_title),
                tabThird = getResources().getString(R.string.label_sec_kill_tab_third_title);
        int checkFlagBlue = getResources().getColor(R.color.color_title_blue),
                checkFlagBlack = getResources().getColor(R.color.color_list_type_title);

        // A new listener is added on each applyTabs call; every one writes the same texts and
        // colours for a given position.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page with items lets the banner scroll off; an unknown or empty page keeps it
                // pinned until collapsed.
                if (loadingStates.get(position) != null) {
                    setBannerScrollFlags(loadingStates.get(position));
                } else {
                    setBannerScrollFlags(false);
                }

                // The selected tab gets the merchant label prefixed and the blue colour; the
                // others get their plain title and the list colour.
                if (position == 0) {
                    firstTab.setChecked(true);
                    firstTab.setText(merchantName + tabFirst);
                    secondTab.setText(tabSecond);
                    thirdTab.setText(tabThird);
                    firstTab.setTextColor(checkFlagBlue);
                    secondTab.setTextColor(checkFlagBlack);
                    thirdTab.setTextColor(checkFlagBlack);
                } else if (position == 1) {
                    secondTab.setChecked(true);
                    firstTab.setText(tabFirst);
                    secondTab.setText(merchantName + tabSecond);
                    thirdTab.setText(tabThird);
                    firstTab.setTextColor(checkFlagBlack);
                    secondTab.setTextColor(checkFlagBlue);
                    thirdTab.setTextColor(checkFlagBlack);
                } else {
                    thirdTab.setChecked(true);
                    firstTab.setText(tabFirst);
                    secondTab.setText(tabSecond);
                    thirdTab.setText(merchantName + tabThird);
                    firstTab.setTextColor(checkFlagBlack);
                    secondTab.setTextColor(checkFlagBlack);
                    thirdTab.setTextColor(checkFlagBlue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Any checked id other than the first two tabs maps to page 2, including the third tab.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == firstTab.getId()) {
                viewPager.setCurrentItem(0);
            } else if (checkedId == secondTab.getId()) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(2);
            }
        });

        // Styling and selection are set directly here for the initial page. checkPosition 1 and 2
        // select those pages; 0 and any other value select page 0. setChecked also fires the
        // RadioGroup listener above, which moves to the same page.
        if (checkPosition == 1) {
            secondTab.setTextColor(checkFlagBlue);
            firstTab.setTextColor(checkFlagBlack);
            thirdTab.setTextColor(checkFlagBlack);
            viewPager.setCurrentItem(1);
            secondTab.setChecked(true);
            secondTab.setText(RxHelper.newBuilder(merchantName)
                    .append(getResources().getString(R.string.label_sec_kill_tab_second_title)).toString());
        } else if (checkPosition == 2) {
            thirdTab.setTextColor(checkFlagBlue);
            firstTab.setTextColor(checkFlagBlack);
            secondTab.setTextColor(checkFlagBlack);
            viewPager.setCurrentItem(2);
            thirdTab.setChecked(true);
            thirdTab.setText(merchantName + tabThird);
        } else {
            firstTab.setTextColor(checkFlagBlue);
            secondTab.setTextColor(checkFlagBlack);
            thirdTab.setTextColor(checkFlagBlack);
            viewPager.setCurrentItem(0);
            firstTab.setChecked(true);
            firstTab.setText(RxHelper.newBuilder(merchantName)
                    .append(getResources().getString(R.string.label_sec_kill_tab_first_title)).toString());
        }
    }

    /**
     * SCROLL lets the banner scroll out with the list content; EXIT_UNTIL_COLLAPSED is used when
     * the page has no items.
     */
    public void setBannerScrollFlags(boolean haveItem) {
        if (haveItem) {
            bannerLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            bannerLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        // The params are reassigned so the AppBarLayout picks up the changed flags.
        banner.setLayoutParams(bannerLayoutParams);
    }

    @Override
    public int getTitleResId() {
        return R.string.label_sec_kill;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // factory.createTitleBar is asked for type 513, and the result is cast to NormalTitleBar;
        // the cast fails if the factory returns another type.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = getResources().getString(getTitleResId());
        if (!TextUtils.isEmpty(this.title)) {
            title = this.title;
        }
        titleBar.label.setText(title);
        return titleBar.rootView;
    }

    /**
     * Static accessor for the refresh layout, which takes the activity as an argument.
     */
    public static SmartRefreshLayout getRefreshLayout(SecKillListActivity activity) {
        return activity.refreshLayout;
    }

    /**
     * Static forwarder to the instance applyTabs with the same arguments.
     */
    public static void applyTabs(SecKillListActivity activity, boolean needScroll, int checkPosition) {
        activity.applyTabs(needScroll, checkPosition);
    }
}

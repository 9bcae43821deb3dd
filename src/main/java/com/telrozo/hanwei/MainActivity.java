/*
 * Hosts the main tabs as fragments in one container, each tagged by its tab number, and builds the
 * tab bar from MODE_TABS. initContent sets a first mode from the login state, selects the tab
 * named in the intent, and subscribes to mode, login and login-cancel events. recreateViews
 * rebuilds the bar, and selectTab hides the previous fragment and then shows or adds the next.
 * mode and currentTab are the shared state: hasTab reads the current mode's row, and a tab whose
 * fragment class cannot be loaded is left out everywhere. initContent also caches the next splash
 * ad and starts the push and update checks.
 */
package com.telrozo.hanwei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.syverio.pushlib.PushManager;
import com.telrozo.hanwei.business.login.LoginActionCancelEventBean;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import app.common.util.SpHelper;
import app.main.LoginCancelObserver;
import app.main.LoginEventObserver;
import app.main.ModeObserver;
import app.splash.viewmodel.SplashViewModel;
import app.titlebar.TitleBarFactory;
import app.util.ServiceFactory;

/**
 * 主页面: the tab host. The bar holds five tabs; which tab stands in the middle follows the mode
 * (1 guest, 2 member, 3 agent), set by {@link ModeObserver} and {@link #recreateViews(int)}.
 */
@Route(path = "/view/main")
public class MainActivity extends BaseActivity {
    /**
     * Tab ids serve as fragment tag suffixes and as the Integer tag on each bar view; TAB_HOME
     * through TAB_LIVE_ROOM must stay one unbroken range, because recreateViews loops over it.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFICATION = 1;
    public static final int TAB_COMMUNITY = 2;
    public static final int TAB_SHOPPING_CART = 3;
    public static final int TAB_USER_CENTER = 4;
    public static final int TAB_MATERIAL_LIBRARY = 5;
    public static final int TAB_LIVE_ROOM = 6;

    /**
     * The tabs of the bar for each mode: 1 guest (community), 2 member (live room), 3 agent, level 4
     * or above 5 (material library).
     */
    public static final int[][] MODE_TABS = {
            {},
            {TAB_HOME, TAB_CLASSIFICATION, TAB_COMMUNITY, TAB_SHOPPING_CART, TAB_USER_CENTER},
            {TAB_HOME, TAB_CLASSIFICATION, TAB_LIVE_ROOM, TAB_SHOPPING_CART, TAB_USER_CENTER},
            {TAB_HOME, TAB_CLASSIFICATION, TAB_MATERIAL_LIBRARY, TAB_SHOPPING_CART, TAB_USER_CENTER}
    };

    /**
     * The tab on show, one of the TAB_ values; -1 before the first selection.
     */
    public int currentTab = -1;
    /**
     * Typed for ARouter, so that a link's ?selectTab= (ServiceFactory.normalizeUrl) comes as the int extra read below.
     */
    @Autowired(name = "selectTab")
    public int selectTab;
    /**
     * Index into MODE_TABS, 0 until recreateViews first runs; row 0 is empty, so until then hasTab
     * is false for every tab and selectTab does nothing.
     */
    public int mode;
    /**
     * Holds one TextView per shown tab, each tagged with its tab id; recreateViews rebuilds it
     * from scratch.
     */
    public LinearLayout tabBar;
    /**
     * Set by onTabClick when a login is needed; it holds the tab switch that is waiting.
     */
    public PendingLoginCallback pendingLoginCallback;
    public SplashViewModel splashViewModel;
    /**
     * The splash bean whose image is being saved; the imageSaved observer stores it only when the
     * save succeeded.
     */
    public SplashBean pendingSplash;

    /**
     * An action held until the next login event.
     */
    public interface PendingLoginCallback {
        void execute();
    }

    public static PendingLoginCallback getPendingLoginCallback(MainActivity activity) {
        return activity.pendingLoginCallback;
    }

    public static void setPendingLoginCallback(MainActivity activity, PendingLoginCallback callback) {
        activity.pendingLoginCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getTitleResId() {
        return R.string.main_tab_home_name;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }

    @Override
    public void initContent() {
        tabBar = findViewById(R.id.main_tab_bar);
        // Sets the first mode from the login state, 2 when logged in and 1 otherwise, before any
        // tab is selected, because selectTab does nothing while mode is 0.
        new ModeObserver(this).onChanged(ServiceFactory.isLoggedIn(this) ? 2 : 1);
        // Reads the int extra that ARouter fills from a link's selectTab, with home as the
        // default; a tab the bar does not hold also falls back to home.
        selectTab(getIntent().getIntExtra("selectTab", TAB_HOME));

        // The observers are bound to this activity's lifecycle, so they stop receiving events once
        // it is destroyed.
        LiveEventBus.get().with("is_display_material_library", Integer.class).observe(this, new ModeObserver(this));
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class).observe(this, new LoginEventObserver(this));
        LiveEventBus.get().with("event_bus_cancel_login_action", LoginActionCancelEventBean.class).observe(this, new LoginCancelObserver(this));

        // The splash ad of the next start: the bean is kept once its image is saved.
        splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        splashViewModel.splash.observe(this, bean -> {
            // Prefers the full image URL; e.g. an empty full URL with imgUrl set gives imgUrl.
            String url = bean == null ? null : (TextUtils.isEmpty(bean.getFullImgUrl()) ? bean.getImgUrl() : bean.getFullImgUrl());
            if (TextUtils.isEmpty(url)) {
                // With no image, the stored bean is cleared.
                SpHelper.getInstance(this).putString("splash_bean_key", "");
                return;
            }
            // The time is set before the save, so the image's file name and the stored bean carry
            // the same timestamp.
            bean.setDownLoadTime(System.currentTimeMillis());
            pendingSplash = bean;
            splashViewModel.saveSplashImage(url, "splash_image_" + bean.getDownLoadTime());
        });
        splashViewModel.imageSaved.observe(this, saved -> {
            // A failed save stores nothing; the bean stored is the one most recently set.
            if (saved && pendingSplash != null) {
                SpHelper.getInstance(this).putString("splash_bean_key", ServiceFactory.toJsonString(pendingSplash));
            }
        });
        splashViewModel.loadSplash((throwable, errorCode, errorMsg) -> {
        });
        PushManager.onAppStart(this);
        ServiceFactory.checkAppUpdate(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent's extras instead of those of the
        // launch intent.
        setIntent(intent);
        // Only an intent that names a tab switches; any other intent leaves the tab on show.
        if (intent.hasExtra("selectTab")) {
            selectTab(intent.getIntExtra("selectTab", TAB_HOME));
        }
    }

    /**
     * Rebuilds the tab bar for the mode (1 guest, 2 member, 3 agent). The tab on show stays if the
     * new bar holds it, else the home tab shows.
     */
    public void recreateViews(int mode) {
        // Only rows 1 to 3 are valid; 0 and anything larger are ignored and the bar stays as it
        // is.
        if (mode < 1 || mode >= MODE_TABS.length) {
            return;
        }
        this.mode = mode;
        tabBar.removeAllViews();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Drops the fragment of every tab the new bar does not hold, so a later mode that brings
        // the tab back gets a fresh fragment; fragments of tabs that are still held keep their
        // state.
        for (int tab = TAB_HOME; tab <= TAB_LIVE_ROOM; tab++) {
            Fragment fragment = fm.findFragmentByTag(tabTag(tab));
            if (fragment != null && !hasTab(tab)) {
                ft.remove(fragment);
            }
        }
        // Committed at once, so the removals are done before selectTab looks fragments up by tag.
        ft.commitNowAllowingStateLoss();
        for (final int tab : MODE_TABS[mode]) {
            // A tab in the row whose fragment class cannot be loaded gets no view, so the bar can
            // hold fewer than five entries.
            if (!isBuilt(tab)) {
                continue;
            }
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(tabNameRes(tab));
            tabView.setTag(tab);
            if (tab == TAB_SHOPPING_CART) {
                // Only the cart view gets a fixed resource id; the other tabs are told apart by
                // their tags.
                tabView.setId(R.id.main_tab_shopping_cart);
            }
            tabView.setOnClickListener(v -> onTabClick(tab));
            // A width of 0 with weight 1 shares the bar's width equally among the tabs.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // E.g. switching from mode 1 to 2 while the community tab shows: the live-room bar lacks
        // it, so home is chosen. Resetting currentTab to -1 stops selectTab from returning early
        // when the tab is unchanged, so the new views still get their selected state.
        int tab = hasTab(currentTab) ? currentTab : TAB_HOME;
        currentTab = -1;
        selectTab(tab);
    }

    /**
     * True only when the tab is in the current mode's row and its class can be loaded; -1 and
     * unknown ids are never held.
     */
    public boolean hasTab(int tab) {
        for (int t : MODE_TABS[mode]) {
            if (t == tab) {
                return isBuilt(tab);
            }
        }
        return false;
    }

    /**
     * The cart and the user centre need a login: without one the login page opens and the tab shows
     * after the login.
     */
    public void onTabClick(final int tab) {
        if ((tab == TAB_SHOPPING_CART || tab == TAB_USER_CENTER) && !ServiceFactory.isLoggedIn(this)) {
            // The lambda captures the tab, and whatever later runs the callback switches to it; a
            // second click while logged out replaces the earlier waiting switch.
            setPendingLoginCallback(this, () -> selectTab(tab));
            ARouter.getInstance().build("/view/login").navigation(this);
            return;
        }
        selectTab(tab);
    }

    /**
     * Shows the tab's fragment; a tab the bar does not hold shows the home tab.
     */
    public void selectTab(int tab) {
        // Falls back to home; if home is not held either, as before the first recreateViews,
        // nothing changes.
        if (!hasTab(tab)) {
            if (!hasTab(TAB_HOME)) {
                return;
            }
            tab = TAB_HOME;
        }
        // Choosing the tab that already shows does nothing, so its fragment is not hidden and
        // shown again.
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // With currentTab at -1 the tag names no fragment, so nothing is hidden.
        Fragment current = fm.findFragmentByTag(tabTag(currentTab));
        if (current != null) {
            ft.hide(current);
        }
        Fragment target = fm.findFragmentByTag(tabTag(tab));
        if (target == null) {
            // First visit: the fragment is made from its class name and tagged, so later switches
            // find it and show it instead of adding another.
            Fragment added = createTabFragment(tab);
            ft.add(R.id.main_fragment_container, added, tabTag(tab));
            // As a later switch's show does, a new tab is told it is visible, once its view stands.
            if (added instanceof BaseFragment) {
                // Observed with the fragment as the owner, so the observer goes away when the
                // fragment is destroyed; the null check skips the moment after its view is torn
                // down.
                added.getViewLifecycleOwnerLiveData().observe(added, owner -> {
                    if (owner != null) {
                        ((BaseFragment) added).dispatchVisibility(!added.isHidden());
                    }
                });
            }
        } else {
            ft.show(target);
        }
        // Runs at once and is allowed after the state has been saved, so a switch caused by a late
        // event does not throw, and the fragments are in place before the bar is updated.
        ft.commitNowAllowingStateLoss();
        // Updated only after the commit; the early returns above leave it unchanged.
        currentTab = tab;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tabView = tabBar.getChildAt(i);
            // The tags are boxed Integers, so the cast unboxes them and the comparison with tab
            // marks only the matching view as selected.
            tabView.setSelected((Integer) tabView.getTag() == tab);
        }
    }

    /**
     * E.g. tab 3 gives main_tab_3; -1 gives a tag that no added fragment carries.
     */
    public static String tabTag(int tab) {
        return "main_tab_" + tab;
    }

    /**
     * The fragment class of each tab, by name: the tabs of the cart, user centre and live room
     * belong to other parts of the app, and a tab whose class is not built stays out of the bar.
     */
    public static String tabFragmentClass(int tab) {
        // Home is the default, so TAB_HOME, -1 and any unknown id all map to the home fragment
        // class.
        switch (tab) {
            case TAB_CLASSIFICATION:
                return "com.telrozo.hanwei.business.classification.ui.ClassificationFragment";
            case TAB_COMMUNITY:
                return "com.telrozo.hanwei.business.community.CommunityFragment";
            case TAB_SHOPPING_CART:
                return "com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartFragment";
            case TAB_USER_CENTER:
                return "com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment";
            case TAB_MATERIAL_LIBRARY:
                return "com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment";
            case TAB_LIVE_ROOM:
                return "com.telrozo.hanwei.business.brand.ui.LiveRoomFragment";
            default:
                return "com.telrozo.hanwei.business.home.ui.HomeFragment";
        }
    }

    public boolean isBuilt(int tab) {
        try {
            // Passing false loads the class without running its static initialisers; hasTab calls
            // this every time.
            Class.forName(tabFragmentClass(tab), false, getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public Fragment createTabFragment(int tab) {
        // The FragmentFactory builds the fragment from its class name, which needs a public
        // no-argument constructor.
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tabFragmentClass(tab));
    }

    public static int tabNameRes(int tab) {
        // Uses the same default as tabFragmentClass, so unknown ids get the home label.
        switch (tab) {
            case TAB_CLASSIFICATION:
                return R.string.main_tab_class_name;
            case TAB_COMMUNITY:
                return R.string.main_tab_community_name;
            case TAB_SHOPPING_CART:
                return R.string.main_tab_shopping_cart_name;
            case TAB_USER_CENTER:
                return R.string.main_tab_user_center_name;
            case TAB_MATERIAL_LIBRARY:
                return R.string.material;
            case TAB_LIVE_ROOM:
                return R.string.main_tab_live_room_name;
            default:
                return R.string.main_tab_home_name;
        }
    }
}

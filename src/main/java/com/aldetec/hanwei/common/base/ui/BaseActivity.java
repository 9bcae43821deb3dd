/*
 * Abstract screen base that builds a shared frame holding a title bar, a loading overlay, a
 * content wrapper and a scroll-to-top button. It reads the saved token and the current user, then
 * shows either the subclass content or a no-network fragment. onCreate keeps a fixed order: token,
 * orientation, status bar, user, route injection, initViews, then updateContentState. initViews
 * must come first because the no-network fragment is placed in the wrapper that its layout
 * supplies. Subclasses supply getLayoutId, getTitleResId and initContent; initContent runs from
 * updateContentState on create and again after each retry while online. The activity observes user
 * changes from onCreate until onDestroy.
 */
package com.aldetec.hanwei.common.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.aldetec.hanwei.common.widgets.BusinessErrorView;
import com.aldetec.hanwei.common.widgets.loading.CommonLoading;
import com.aldetec.hanwei.common.widgets.title.TitleBarWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import app.ui.network.NoNetworkFragmentManager;
import app.account.TokenHolder;
import list.scroll.RefreshToTopClickListener;
import list.scroll.ScrollFabVisibilityListener;
import user.callback.UserObserver;
import user.data.UserManager;
import widget.ui.CommonToast;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity
        implements UserObserver {

    /**
     * 锁定竖屏
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 rejects a fixed orientation request from a translucent or floating activity,
        // so that case drops the request. Every other version or opaque activity passes it on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            // 8.0 取消设置方向
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 判断页面是否是透明或浮动页面
     */
    public final boolean isTranslucentActivity() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array by reflection and resolves it
            // against this activity's theme. It then passes the result to the hidden
            // ActivityInfo.isTranslucentOrFloating. Any exception on the way leaves the result
            // false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Static entry used by the retry listener; it re-runs the online/offline choice for the given
     * activity.
     */
    public static void refreshContent(BaseActivity activity) {
        activity.updateContentState();
    }

    /**
     * Bound in initViews, so it is null before that; the show/hide methods check for null.
     */
    public CommonLoading commonLoading;

    /**
     * 显示加载的View
     */
    @Keep
    public void showCommonLoading() {
        // Only a GONE overlay is made VISIBLE; an INVISIBLE one is left as it is.
        if (commonLoading != null && commonLoading.getVisibility() == View.GONE) {
            commonLoading.setVisibility(View.VISIBLE);
        }
    }

    @Keep
    public void hideCommonLoading() {
        if (commonLoading != null && commonLoading.getVisibility() == View.VISIBLE) {
            commonLoading.setVisibility(View.GONE);
        }
    }
    /**
     * Replaced by a new instance on each showMessageDialog call, so it holds only the latest
     * toast.
     */
    public CommonToast commonToast;

    /**
     * 显示CommonToast
     */
    public void showMessage(String message) {
        // A null or empty message shows nothing. showMessageDialog itself does no such check.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showMessageDialog(message, null);
    }

    /**
     * 显示CommonToast
     */
    public void showMessageDialog(String message, String time) {
        // A new toast is built on every call; earlier toasts are not dismissed here.
        commonToast = new CommonToast(this);
        commonToast.textView.setText(message);
        commonToast.setMessage(time);
        commonToast.show();
    }

    /**
     * 获取页面布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化页面内容
     */
    public abstract void initContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化token
        TokenHolder.token = SpHelper.getInstance(this).getString("hanwei_user_token", "");

        // 设置锁定ui
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            // On 8.0 with a translucent theme, the orientation stored in the activity's
            // ActivityInfo is reset to unspecified by reflection. Any failure is only printed.
            try {
                Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
                activityInfo.setAccessible(true);
                ActivityInfo info = (ActivityInfo) activityInfo.get(this);
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                activityInfo.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, false);

        // 获取存储的用户信息
        userInfo = UserManager.getInstance().getUserInfo(this);
        // Paired with removeObserver in onDestroy; between the two, onUserInfoChanged keeps
        // userInfo up to date.
        UserManager.getInstance().addObserver(this);

        // Fills route-parameter fields before initViews and initContent can read them.
        ARouter.getInstance().inject(this);

        initViews();

        // Runs after initViews because the no-network fragment needs the content wrapper from the
        // base layout.
        updateContentState();
    }

    public UserInfo userInfo;
    /**
     * Returns 0 when no user info is held, otherwise the held user's id.
     */
    public long getUserId2() {
        if (userInfo == null) {
            return 0;
        } else {
            return userInfo.getUserId();
        }
    }

    /**
     * The base version never returns null, so updateContentState always checks the network. A
     * subclass override returning null makes it go straight to initContent.
     */
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return new CommonNoNetWorkFragment.OnRetryListener() {
            @Override
            public void onRetry() {
                // The content state is re-evaluated first, so when the network is back, onRetry
                // runs after initContent.
                refreshContent(BaseActivity.this);
                BaseActivity.this.onRetry();
            }
        };
    }

    /**
     * Hook for subclasses, called after each retry whatever the network state; it does nothing by
     * default.
     */
    public void onRetry() {
    }

    public final void updateContentState() {
        CommonNoNetWorkFragment.OnRetryListener onRetryListener = createNoNetWorkCallback();
        if (null != onRetryListener && !NoNetworkFragmentManager.isNetworkAvailable(this)) {
            // The fragment is obtained on the first offline pass, with null passed in, and reused
            // on later passes.
            if (null == noNetWorkFragment) {
                noNetWorkFragment = NoNetworkFragmentManager.Holder.INSTANCE.detachFragment(getSupportFragmentManager(), noNetWorkFragment);
            }
            noNetWorkFragment.setRetryListener(onRetryListener);
            // Shown inside the content wrapper, on top of the subclass content added by initViews.
            NoNetworkFragmentManager.Holder.INSTANCE.showFragment(R.id.fl_common_activity_content_wrapper, getSupportFragmentManager(), noNetWorkFragment);
        } else {
            // When online, a fragment shown earlier is removed before initContent runs; on the
            // first online pass there is none.
            if (null != noNetWorkFragment) {
                NoNetworkFragmentManager.Holder.INSTANCE.removeFragment(getSupportFragmentManager(), noNetWorkFragment);
            }
            // Called every time this branch runs, so initContent must tolerate being called again
            // after a retry.
            initContent();
        }
    }

    public CommonNoNetWorkFragment noNetWorkFragment;

    /**
     * 初始化标题
     */
    public abstract int getTitleResId();

    public View viewToTop;
    public View contentView;

    public final void initViews() {
        // Replaces any earlier content view, so this must run before anything looks up views in
        // the base layout.
        setContentView(R.layout.common_activity_base_layout);

        viewToTop = findViewById(R.id.iv_view_to_top);

        TitleBarWrapper ctbTitle = findViewById(R.id.ctb_common_title_bar);
        // A null from createTitleBar hides the whole bar container instead of leaving it empty.
        View title = createTitleBar(new TitleBarFactory(this));
        ctbTitle.removeAllViews();
        if (title != null) {
            ctbTitle.addView(title);
        } else {
            ctbTitle.setVisibility(View.GONE);
        }

        commonLoading = findViewById(R.id.cl_common_activity_loading);

        BusinessErrorView businessErrorView = findViewById(R.id.view_common_activity_business_error);

        FrameLayout fl_common_activity_content_wrapper = findViewById(R.id.fl_common_activity_content_wrapper);

        // Inflated with no parent, so the inflater does not apply the layout parameters set on the
        // XML root.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);

        fl_common_activity_content_wrapper.addView(contentView);
    }

    /**
     * create title bar
     */
    public View createTitleBar(TitleBarFactory factory) {
        // Asks the factory for title bar type 513 and casts the result to NormalTitleBar. The
        // label text comes from getTitleResId, which must name a valid string unless this method
        // is overridden.
        final NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = getResources().getString(getTitleResId());
        titleBar.label.setText(title);
        return titleBar.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onCreate so the manager no longer calls back into this
        // destroyed activity.
        UserManager.getInstance().removeObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void bindScrollToTop(RecyclerView target) {
        CommonUtils.setupScrollToTop(this, target, viewToTop);
    }

    public void setupRecyclerView(RecyclerView rv, SmartRefreshLayout refreshLayout) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        View fabTop = this.viewToTop;
        // Returns before wiring anything when the list has no layout manager yet, so call this
        // after setting one.
        if (rv.getLayoutManager() == null) {
            return;
        }
        fabTop.setOnClickListener(new RefreshToTopClickListener(refreshLayout, rv));
        // The screen height in pixels is handed to the scroll listener together with the top
        // button.
        rv.addOnScrollListener(new ScrollFabVisibilityListener(screenHeight, fabTop));
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to 1 so text sizes ignore the system font-size setting. When the
        // scale differs, resources come from a context built at scale 1, and scaledDensity is set
        // to density × 1. Example: system scale 1.3 and density 3.0 give a scaledDensity of 3.0
        // instead of 3.9.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (configuration.fontScale != 1.0f) {//非默认值
            configuration.fontScale = 1.0f;
            Context newContext = createConfigurationContext(configuration);
            resources = newContext.getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }
}

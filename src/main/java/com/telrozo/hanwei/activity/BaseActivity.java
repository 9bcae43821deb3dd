/*
 * Base for the app's screens. onCreate runs a fixed sequence that subclasses fill in through
 * hooks: layout from getChileLayout, view binding, then initConfig, the status bar tint and
 * EventBus registration, and finally initData, initView and init in that order. onDestroy undoes
 * the binding and registrations and reports the screen to AppManager. Any ExitEvent posted on the
 * default bus finishes every live subclass instance.
 */
package com.telrozo.hanwei.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.event.ExitEvent;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.Utils;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set true in onDestroy and false for the whole lifetime before that.
     */
    public boolean isKilled;

    private Unbinder unbinder;
    protected boolean modifyStatusBar = true;
    private ProgressDialog loadingDialog;
    /**
     * A color resource id, resolved through getResources() when the tint is applied, not a color
     * value.
     */
    protected int statusBarColor = R.color.transparent_color;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadingDialog();
        AppManager.getAppManager().addActivity(this);

        setContentView(getChileLayout());
        unbinder = ButterKnife.bind(this);

        // Runs after binding but before the tint, so a subclass can change modifyStatusBar or
        // statusBarColor here and have it take effect.
        initConfig();
        if (modifyStatusBar) StatusBarUtil.setColor(this, getResources().getColor(statusBarColor));

        // Registering works for every subclass because this class declares the exit subscriber
        // method.
        EventBus.getDefault().register(this);

        initData();
        initView();
        init();
    }

    protected abstract int getChileLayout();

    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initConfig() {
    }

    protected void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
    }

    protected void showLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    protected void showLoadingDialog(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    protected void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    /**
     * Null or empty messages are dropped without a toast.
     */
    protected void showToast(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        Utils.showToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isKilled = true;
        // unbinder is set in onCreate, so unbind runs exactly once per instance here.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        onClosed();
        AppManager.getAppManager().finishActivity(this);
    }

    protected void onClosed() {
    }

    // 友盟统计页面
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exit(ExitEvent exitEvent) {
        finish();
    }

}

/*
 * Acts as the first screen at route /view/launch. initContent starts a CountdownViewModel and
 * observes its seconds; at zero it chooses between the guide and splash routes and finishes. The
 * choice rests on two stored values: the last seen version code and a first-start flag.
 */
package com.telrozo.hanwei.business.launch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.device.DeviceHelper;
import app.titlebar.TitleBarFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.telrozo.hanwei.R;

import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import countdown.viewmodel.CountdownViewModel;

@Route(path = "/view/launch")
public class LaunchActivity extends BaseActivity {
    public CountdownViewModel viewModel;

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app already has a task and this launch came from the launcher's main intent,
        // the activity closes at once rather than stacking a second launch screen.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public void initContent() {
        StatusBarUtils.setTranslucent(this, true);
        //获取viewModel实例
        viewModel = ViewModelProviders.of(this).get(CountdownViewModel.class);
        //开始倒计时
        viewModel.startCountdown();
        // Observing after startCountdown loses nothing, since LiveData hands the latest value to a
        // newly active observer.
        viewModel.seconds.observe(this, second -> {
            if (second == 0) {
                long savedVersionCode = SpHelper.getInstance(this).getLong("app_last_version", 0L);
                // The stored version defaults to 0, so a first install always sets the flag. For
                // example, a stored 3 with a current 4 marks a first start again and stores 4.
                if (DeviceHelper.versionCode > savedVersionCode) {
                    SpHelper.getInstance(this).putBoolean("app_first_start", true);
                    SpHelper.getInstance(this).putLong("app_last_version", DeviceHelper.versionCode);
                }
                // The flag also defaults to true, so the guide is shown unless the flag was stored
                // as false.
                if (SpHelper.getInstance(this).getBoolean("app_first_start", true)){
                    ARouter.getInstance().build("/view/guide").navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/view/splash").navigation();
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public int getTitleResId() {
        return R.string.empty;
    }

}

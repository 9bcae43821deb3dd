/*
 * Settings screen that shows the cache size and lets the user clear the cache, toggle push
 * notifications, open the about and account-cancellation pages, and log out. initContent binds the
 * views, the logout view model and the switch listeners. onResume then syncs the switch with the
 * system notification permission and a stored preference, and stores the permission flag that the
 * touch listener reads. Each destructive action goes through a ConfirmDialogFragment whose
 * onCancel callback performs the action. Logout ends in logoutAndExit, which clears session state,
 * posts events, returns to the main page and closes this screen.
 */
package com.telrozo.hanwei.business.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.user.setting.LogoutObserver;
import app.user.setting.PushSwitchListener;
import app.user.viewmodel.UserLogoutViewModel;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import common.rx.RxHelper;
import app.account.TokenHolder;
import app.util.ServiceFactory;
import app.common.util.SpHelper;

import user.data.UserManager;

/**
 * Registered with ARouter under /view/setting so other screens can open it by path.
 */
@Route(path = "/view/setting")
public class SettingActivity extends BaseActivity {
    /**
     * Shows the cache size, and is reset to a fixed label after clearing.
     */
    public TextView cacheSizeText;
    public Switch notificationSwitch;

    public UserLogoutViewModel settingViewModel;

    /**
     * System-level notification permission as read in the last onResume; starts false and is
     * refreshed on every resume.
     */
    public boolean notificationEnabled;


    /**
     * Set in initContent; onResume returns early while it is still null.
     */
    public NotificationManagerCompat notificationChecker;

    /**
     * Time in ms when the permission dialog last opened; starts at 0, so the first intercepted
     * touch always opens it.
     */
    public long lastSwitchClickTime;

    @Override
    public int getLayoutId() {
        return R.layout.settings_activity;
    }

    @Override
    public int getTitleResId() {
        return R.string.app_name1;
    }

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }


    /**
     * Click handler that asks before clearing. The builder puts the action label in cancelMsg and
     * the cancel-text label in confirmMsg, so onCancel does the clearing and onConfirm does
     * nothing.
     */
    public void clearCache(final View view) {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.title = getString(R.string.setting_cache_clear_title);
        builder.cancelMsg = getString(R.string.setting_cache_clear_msg);
        builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                ServiceFactory.deleteFolderContents(SettingActivity.this.getCacheDir().getPath());
                // External cache is only cleared while external storage is mounted, since
                // getExternalCacheDir can return null when it is not.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    ServiceFactory.deleteFolderContents(SettingActivity.this.getExternalCacheDir().getPath());
                }
                // Shows a fixed label instead of recomputing the size, then a message dialog
                // reports completion.
                cacheSizeText.setText(getResources().getString(R.string.setting_cache_consume_title));
                showMessageDialog(getString(R.string.setting_cache_clear_complete),getString(R.string.telrozo_common_confirm));
            }

            @Override
            public void onConfirm() {

            }
        };
        builder.show(getSupportFragmentManager());
    }

    @Override
    public void initContent() {
        // Created first so that onResume, which runs after this, can query the notification
        // permission.
        notificationChecker = NotificationManagerCompat.from(this);
        cacheSizeText = findViewById(R.id.cache_size_txt);
        notificationSwitch = findViewById(R.id.notification_switch);

        settingViewModel = ViewModelProviders.of(this).get(UserLogoutViewModel.class);
        // Successful logout results arrive here through LogoutObserver; the error path is handled
        // inside logout itself.
        settingViewModel.logoutResult.observe(this,new LogoutObserver(this));

        // Stays empty if getCacheSize throws, and then the text view keeps the layout's default
        // text.
        String cache = "";
        try {
            cache = ServiceFactory.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(cache)) {
            cacheSizeText.setText(cache);
        }
        notificationSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当前通知未开启 需要单独处理 点击事件
                if (!notificationEnabled) {
                    long currentSwitchClickTime = System.currentTimeMillis();
                    // Debounce: with lastSwitchClickTime at 1000, a touch event at 1300 gives 300,
                    // which is not over 500, so no second dialog opens. This keeps the DOWN and UP
                    // events of one tap from opening two dialogs.
                    if (currentSwitchClickTime - lastSwitchClickTime > 500) {
                        lastSwitchClickTime = currentSwitchClickTime;
                        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                        builder.title = getString(R.string.message_setting_promp);
                        builder.cancelMsg = getString(R.string.message_setting_promp_msg);
                        builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
                        builder.listener = new ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                // onCancel again carries the action here: it opens the system
                                // notification settings.
                                openNotificationSettings(SettingActivity.this);
                            }

                            @Override
                            public void onConfirm() {

                            }
                        };
                        builder.show(getSupportFragmentManager());
                    }
                    // Consumed whether or not a dialog opened, so the switch never toggles while
                    // system notifications are off.
                    return true;
                }
                // With permission granted, the switch handles the touch normally, and a toggle
                // reaches PushSwitchListener.
                return false;
            }
        });
        notificationSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
    }


    public void gotoAboutUs(final View view) {
        RxHelper.navigate("/view/aboutUs");
    }

    public void gotoCancelAccount(final View view) {
        RxHelper.navigate("/view/cancelAccount");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(notificationChecker == null) return ;
        // Re-read on every resume, so a change made in system settings shows up when the user
        // comes back.
        notificationEnabled = notificationChecker.areNotificationsEnabled();
        // Without system permission the switch shows off, whatever the stored preference is.
        // Otherwise it shows key_notification_switch, which defaults to true. setChecked notifies
        // the checked-change listener whenever the state changes.
        if (!notificationEnabled) {
            notificationSwitch.setChecked(false);
        } else {
            boolean needDisTurb = SpHelper.getInstance(this).getBoolean("key_notification_switch",true);
            notificationSwitch.setChecked(needDisTurb);
        }
    }

    /**
     * Confirmed through onCancel, which shows a loading indicator and calls the view model. On
     * error the loading indicator is hidden and the user is logged out locally anyway.
     */
    public void logout(final View view) {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.title = getString(R.string.setting_exit_content);
        builder.cancelMsg = getString(R.string.setting_logout_label);
        builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                showCommonLoading();
                settingViewModel.logout(new BaseViewModel.OnErrorListener() {
                    @Override
                    public void onError(Throwable throwable, int code, String desc) {
                        hideCommonLoading();
                        exitAfterLogout(SettingActivity.this);
                    }
                });
            }
            @Override
            public void onConfirm() {
            }
        };
        builder.show(getSupportFragmentManager());
    }



    /**
     * Static entry that runs logoutAndExit on the given activity; the logout error callback calls
     * it.
     */
    public static void exitAfterLogout(SettingActivity settingActivity){

        settingActivity.logoutAndExit();
    }

    /**
     * Order of steps: clear the token and user data, post the logout and material-library events,
     * open the main page on tab 0, reset the two promotion-code dialog flags to true, then finish
     * this screen.
     */
    public final void logoutAndExit(){
        TokenHolder.token = "";
        UserManager.getInstance().logout(this);
        LiveEventBus.get().with("event_bus_logout").post("");
        LiveEventBus.get().with("is_display_material_library").post(1);
        ARouter.getInstance().build("/view/main").withInt("selectTab",0).navigation();
        SpHelper.getInstance(this).putBoolean("key_user_info_promotion_code_dialog_show",true);
        SpHelper.getInstance(this).putBoolean("key_user_info_train_promotion_code_dialog_show",true);
        finish();
    }



    /**
     * The activity argument only supplies the package name and uid; every intent is started from
     * this activity. On API 21 and up it opens the app's notification page, passing both the
     * android.provider extra keys and the app_package/app_uid keys. On KitKat it opens the app
     * details page, and on anything else the general settings.
     */
    public void openNotificationSettings(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                startActivity(intent);
            }
            else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + pkg));
                startActivity(intent);
            } else {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
        catch(Exception e)
        {
            // Any failure to start the chosen intent, such as no activity handling it, falls back
            // to the general settings.
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}

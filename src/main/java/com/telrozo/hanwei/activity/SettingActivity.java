/*
 * Runs the settings screen. It shows the title passed in the launching intent, the app version,
 * the size of the image cache and a push switch saved in SPUtil under "push". It also offers
 * dialogs to clear caches, check for updates and log out. initData must run before initView,
 * because initView shows the values initData reads and builds the three dialogs that onClick later
 * shows. Logging out is a chain of network calls: unbindUmeng, then logout on success, then exit
 * on success, which wipes local state and opens the login screen.
 */
package com.telrozo.hanwei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CheckVersionBean;
import com.telrozo.hanwei.bean.event.ExitEvent;
import com.telrozo.hanwei.http.DownloadApi;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.FileUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

import java.io.File;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.tv_version)
    TextView  tvVersion;
    @BindView(R.id.tv_cache_size)
    TextView  tvCacheSize;
    @BindView(R.id.sw_is_push)
    Switch    swIsPush;

    /**
     * Read from the "title" intent extra; null if the caller did not put one.
     */
    private String title;
    /**
     * Only the initial switch state; later toggles are written straight to SPUtil by the listener,
     * not to this field.
     */
    private boolean isPush;
    private AlertDialog exitDialog;
    /**
     * Computed once in initData and never recomputed; clearing the cache replaces the shown text
     * with null_cache instead.
     */
    private String cacheSizeStr;
    private AlertDialog clearCacheDialog;
    /**
     * Created only so the clear-cache confirm button can call clearCache(true); this class never
     * adds it to a layout.
     */
    private WebView webView;
    private AlertDialog      checkVersionDialog;
    /**
     * This build's version code, sent to the server together with the platform "ANDROID" in
     * checkVersion.
     */
    private int              versionCode;
    /**
     * Both API proxies are created when the activity object is constructed, before any lifecycle
     * method runs.
     */
    private UserApi          mUserApi = RetrofitUtil.createApi(UserApi.class);
    private DownloadApi      mDownloadApi = RetrofitUtil.createApi(DownloadApi.class);


    @Override
    protected int getChileLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        isPush = SPUtil.getBoolean(this, "push");
        versionCode = Utils.getVersionCode(this);
        // The folder size is measured synchronously here, before initView fills the screen, so the
        // label shows the size at the moment the screen opened.
        long folderSize = FileUtil.getFolderSize(new File(Utils.getPicassoCacheDir(this)));
        // Must exist before the clear-cache confirm button can be pressed, because that button
        // calls clearCache on it.
        webView = new WebView(this);
        cacheSizeStr = FileUtil.getFormatSize(folderSize);
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        tvCacheSize.setText(cacheSizeStr);
        tvVersion.setText(Utils.getVersion(this));
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // write it back to SPUtil.
        swIsPush.setChecked(isPush);
        // Every toggle is saved at once under "push", with no confirmation and no network call.
        swIsPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.put(SettingActivity.this, "push", isChecked);
            }
        });
        // Each dialog is built once here and reused; onClick null-checks them in case a click
        // arrives before this point.
        initExitDialog();
        initClearCacheDialog();
        initCheckVersionDialog();
    }

    /**
     * Confirm starts checkVersion; cancel only dismisses, since its listener is empty.
     */
    private void initCheckVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_latest_version));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkVersion();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        checkVersionDialog = builder.create();
    }

    /**
     * Asks UserApi for the update state of this versionCode; the type field of the response picks
     * the outcome, and a failure shows the message as a toast.
     */
    private void checkVersion() {
        mUserApi.selectByVersion("ANDROID", versionCode)
                .enqueue(new MyCallBack<BaseCallModel<CheckVersionBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<CheckVersionBean>> response) {
                        // Expects a body with data and a non-null type, since switching on a null
                        // String throws NullPointerException.
                        CheckVersionBean data = response.body().getData();
                        // SUGGEST and FORCE both open the update dialog, where the type later
                        // decides what cancel does; NO shows a toast that this is already the
                        // latest version; any other value does nothing.
                        switch (data.getType()) {
                            case "SUGGEST":
                            case "FORCE":
                                showUpdateDialog(data);
                                break;
                            case "NO":
                                showToast("当前已是最新版本");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Built fresh on each call and shown at once. Confirm downloads from the bean's url. For a
     * FORCE type, cancel posts ExitEvent and finishes this screen; for SUGGEST, cancel only
     * dismisses.
     */
    private void showUpdateDialog(final CheckVersionBean checkVersionBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本");
        builder.setMessage(checkVersionBean.getDescription());
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 下载apk文件
                downloadApk(checkVersionBean.getUrl());
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("FORCE".equals(checkVersionBean.getType())) {
                    // ExitEvent goes to every subscriber on the default EventBus; finish() then
                    // closes this activity too.
                    EventBus.getDefault().post(new ExitEvent());
                    finish();
                }
            }
        });
        builder.show();
    }

    /**
     * The request runs on the AsyncTask worker with a blocking execute(), and the response is
     * written to getApkDir plus "<packageName>.apk". onPostExecute then runs on the UI thread and
     * hands the file to ACTION_VIEW with the package-archive MIME type. A non-2xx response or any
     * exception gives null, and null shows update_fail.
     */
    private void downloadApk(final String url) {
        new AsyncTask<Void, Long, File>(){
            @Override
            protected File doInBackground(Void... params) {
                try {
                    Response<ResponseBody> response = mDownloadApi.downloadFileWithDynamicUrlSync(url).execute();
                    if (response.isSuccessful()) {
                        // 保存apk
                        String filePath = Utils.getApkDir(SettingActivity.this) + File.separator +
                                getPackageName() + ".apk";
                        // onPostExecute installs whatever File this returns, and treats null as a
                        // failed update.
                        return FileUtil.writeResponseBodyToDisk(response.body(), filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File apkFile) {
                if (apkFile != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(Uri.fromFile(apkFile),
                            "application/vnd.android.package-archive");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.update_fail));
                }
            }

        }.execute();
    }

    /**
     * One handler serves the five clickable views by switching on the view id; a dialog opens only
     * if initView has already built it.
     */
    @OnClick({R.id.iv_back,R.id.rl_clear_cache,R.id.rl_about_us,R.id.rl_version,R.id.tv_exit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clear_cache:
                if (clearCacheDialog != null) {
                    clearCacheDialog.show();
                }
                break;
            case R.id.rl_about_us:
                IntentManager.toAboutUsActivity(this);
                break;
            case R.id.rl_version:
                if (checkVersionDialog != null) {
                    checkVersionDialog.show();
                }
                break;
            case R.id.tv_exit:
                if (exitDialog != null) {
                    exitDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirm empties the directory from getPicassoCacheDir, clears the WebView cache including
     * its disk files, and sets the label to null_cache without measuring the folder again.
     */
    private void initClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_clear_cache));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FileUtil.deleteFolderFile(Utils.getPicassoCacheDir(SettingActivity.this), false);
                webView.clearCache(true);
                tvCacheSize.setText(getString(R.string.null_cache));
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        clearCacheDialog = builder.create();
    }

    /**
     * The same dialog serves as both the question and the progress display: confirm turns it into
     * an exit_ing message while unbindUmeng and logout run, and logout's success restores the
     * confirm_exit text.
     */
    private void initExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_exit));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing a button closes an AlertDialog, so it is shown again here to keep the
                // progress message visible during the network calls.
                if (exitDialog != null) {
                    exitDialog.setMessage(getString(R.string.exit_ing));
                    exitDialog.show();
                }
                unbindUmeng();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        exitDialog = builder.create();
    }

    /**
     * Second step of the exit chain, reached only after unbindUmeng succeeds; on success exit()
     * runs first, then the progress dialog is closed and reset.
     */
    private void logout() {
        mUserApi.logout()
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        exit();
                        if (exitDialog.isShowing()){
                            exitDialog.cancel();
                            exitDialog.setMessage(getString(R.string.confirm_exit)); // 设置最初的状态
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * First step of the exit chain, sending the platform as lowercase "android"; on failure the
     * message is shown as a toast, and neither logout nor exit runs.
     */
    private void unbindUmeng() {
        mUserApi.unBindUmeng("android")
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        logout();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Clears all SPUtil values and every cookie, then posts ExitEvent, opens the login screen and
     * closes this one.
     */
    private void exit() {
        SPUtil.clearAll(this);
        RetrofitUtil.removeAllCookie(); // 清除所有Cookie
        EventBus.getDefault().post(new ExitEvent());
        IntentManager.toLoginActivity(this);
        finish();
    }

}

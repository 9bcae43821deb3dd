/*
 * Checks the server for a newer Android build each time the service is started, prompts the user,
 * and downloads and launches the new APK. onStartCommand calls initCheckVersion, whose success
 * callback stores checkVersionBean; every later step reads that field, so showUpdateDialog,
 * downloadApk and showDownloadFailDialog only work after it is set. For the SUGGEST type,
 * SharedPreferences values space repeat prompts for the same version code at growing intervals,
 * while the FORCE branch prompts without them, shows a progress dialog and posts an ExitEvent when
 * the user declines. A downloaded file is checked against the installed app's package name and
 * signatures before the system installer is opened; failures give a retry dialog for FORCE or a
 * toast otherwise.
 */
package com.telrozo.hanwei.service;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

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
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitService extends BaseService {
    private UserApi mUserApi;
    /**
     * Stays null until a version check succeeds; the dialogs and download callbacks all read its
     * type, URL and description.
     */
    private CheckVersionBean checkVersionBean;

    private DownloadApi mDownloadApi;
    /**
     * Holds the most recent download call; each retry replaces it with a new one.
     */
    private Call<ResponseBody> downloadCall;
    /**
     * Created only on the FORCE path through showDownloadDialog; showDownloadFailDialog dismisses
     * it when it is non-null.
     */
    private ProgressDialog progressDialog;

    private static final int CANCLE_SUGGEST_UPDATE = 1;//cancle suggest update
    private static final int AGREE_SUGGEST_UPDATE = 2;//agree suggest update
    private static final int AGREE_FORCE_UPDATE = 3;//agree force update
    private static final int NO_UPDATE = 4;//no update
    private int updateStatus = 0;

    /**
     * Both Retrofit interfaces are built once per service instance, and neither call uses the
     * Context.
     */
    public InitService() {
        mUserApi = RetrofitUtil.createApi(UserApi.class);
        mDownloadApi = RetrofitUtil.createApi(DownloadApi.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command issues a fresh request, so starting the service again repeats the
        // check and may prompt again.
        initCheckVersion();//check update first
        // Keeps the default restart mode that Service returns.
        return super.onStartCommand(intent, flags, startId);
    }

    private void initCheckVersion() {
        // Sends the platform string and the installed version code; the empty onFail means a
        // failure reported there shows nothing and startup carries on.
        mUserApi.selectByVersion("ANDROID", Utils.getVersionCode(this)).enqueue(new MyCallBack<BaseCallModel<CheckVersionBean>>(this) {
            @Override
            public void onFail(String err) {
            }

            @Override
            public void onSuccess(Response<BaseCallModel<CheckVersionBean>> response) {
                // Stored in the field so the later dialog and download callbacks can read it.
                checkVersionBean = response.body().getData();
                checkVersionBean.setType("SUGGEST");
                switch (checkVersionBean.getType()) {
                    case "SUGGEST":
                        // Same stored version code means this version was already announced, so
                        // the paced schedule applies; a different code starts a new schedule. A
                        // non-numeric version string makes Integer.parseInt throw here.
                        if (SPUtil.getInt(InitService.this, "suggest_update_version_code")
                                == Integer.parseInt(checkVersionBean.getVersion())) {
                            long lastUpdateNoticeTime = SPUtil.getLong(InitService.this, "update_notice_time");
                            // notice_times values 1 to 5 wait for more than 1, 2, 3, 5 and 8 days
                            // since the last prompt. Each prompt stores the current time and
                            // increments the count, and once the count reaches 6 the default case
                            // shows nothing more. That gives at most six prompts per version. For
                            // example, with count 1, an interval of 2 from Utils.getIntervalDays
                            // shows the dialog and sets the count to 2, while an interval of 1
                            // changes nothing.
                            switch (SPUtil.getInt(InitService.this, "notice_times")) {
                                case 1://1 notice after 1 day
                                    if (Utils.getIntervalDays(lastUpdateNoticeTime) > 1) {
                                        // The time and count are saved before the dialog appears,
                                        // so the next wait is measured from this prompt whatever
                                        // the user answers.
                                        SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                                        SPUtil.put(InitService.this, "notice_times", 2);
                                        showUpdateDialog();
                                    }
                                    break;
                                case 2://2 notice after 2 days
                                    if (Utils.getIntervalDays(lastUpdateNoticeTime) > 2) {
                                        SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                                        SPUtil.put(InitService.this, "notice_times", 3);
                                        showUpdateDialog();
                                    }
                                    break;
                                case 3://3 notice after 3 days
                                    if (Utils.getIntervalDays(lastUpdateNoticeTime) > 3) {
                                        SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                                        SPUtil.put(InitService.this, "notice_times", 4);
                                        showUpdateDialog();
                                    }
                                    break;
                                case 4://4 notice after 5 days
                                    if (Utils.getIntervalDays(lastUpdateNoticeTime) > 5) {
                                        SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                                        SPUtil.put(InitService.this, "notice_times", 5);
                                        showUpdateDialog();
                                    }
                                    break;
                                case 5://5 notice after 8 days
                                    if (Utils.getIntervalDays(lastUpdateNoticeTime) > 8) {
                                        SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                                        SPUtil.put(InitService.this, "notice_times", 6);
                                        showUpdateDialog();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // First sighting of this version: the count is reset to 1 and the code
                            // is stored, so later starts take the paced branch above.
                            SPUtil.put(InitService.this, "update_notice_time", System.currentTimeMillis());
                            SPUtil.put(InitService.this, "notice_times", 1);
                            SPUtil.put(InitService.this, "suggest_update_version_code",
                                    Integer.parseInt(checkVersionBean.getVersion()));
                            showUpdateDialog();
                        }
                        break;
                    // The forced branch touches no stored counters and prompts on every check.
                    case "FORCE":
                        showUpdateDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message body is the server-supplied description.
        builder.setTitle("有新版本").setMessage(checkVersionBean.getDescription());
        builder.setPositiveButton(getString(com.telrozo.hanwei.R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the forced path shows a progress dialog; a suggested update downloads
                // without visible progress.
                if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                    updateStatus = AGREE_FORCE_UPDATE;
                    showDownloadDialog();
                } else {//suggest update
                    updateStatus = AGREE_SUGGEST_UPDATE;
                }
                // Both types start the download after the user accepts.
                downloadApk(checkVersionBean.getUrl());//download apk
            }
        });
        builder.setNegativeButton(getString(com.telrozo.hanwei.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining a forced update posts ExitEvent; declining a suggestion just closes
                // the dialog, and its schedule count has already advanced.
                if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                    EventBus.getDefault().post(new ExitEvent());
                }
            }
        });
        builder.show();
    }

    private void showDownloadDialog() {
        // A new dialog replaces the field on every call, including each retry, so
        // showDownloadFailDialog dismisses the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        progressDialog.setMessage(getString(com.telrozo.hanwei.R.string.connect_to_server));
        // With cancelable set to false, Back cannot dismiss it; only showDownloadFailDialog closes
        // it in this class.
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        // A single-space format blanks out the numeric count text beside the bar.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.show();
    }

    private void downloadApk(final String url) {
        new AsyncTask<Void, Long, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // enqueue is asynchronous, so doInBackground returns right after scheduling the
                // call. Retrofit on Android delivers the callbacks below on the main thread by
                // default, which is where they show dialogs and toasts.
                downloadCall = mDownloadApi.downloadFileWithDynamicUrlSync(url);
                downloadCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // The file name is the package name plus ".apk", so with package
                            // com.telrozo.hanwei the path ends in com.telrozo.hanwei.apk, and the
                            // same path is used for every download.
                            String apkName = getPackageName() + ".apk";
                            String apkPath = Utils.getApkDir(InitService.this) + File.separator + apkName;
                            File file = FileUtil.writeResponseBodyToDisk(response.body(), apkPath);
                            // If writing to disk returns null, it is handled like a failed download.
                            if (file != null) {
                                // The installer is opened only when the package name and
                                // signatures match the installed app.
                                if (isSignedAsInstalledApp(file)) {
                                    //run apk
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // Starting an activity from a Service context requires
                                    // FLAG_ACTIVITY_NEW_TASK, since there is no calling activity
                                    // task.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    startActivity(intent);

                                    // Once the installer is handed the file, ExitEvent is posted.
                                    EventBus.getDefault().post(new ExitEvent());
                                } else {
                                    // A rejected file is removed so it does not remain at the
                                    // download path.
                                    file.delete();
                                    if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                                        showDownloadFailDialog();
                                    } else {//suggest update
                                        showToast("更新文件下载失败");
                                    }
                                }
                            } else {
                                if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                                    showDownloadFailDialog();
                                } else {//suggest update
                                    showToast("更新文件下载失败");
                                }
                            }
                        } else {
                            // A non-2xx HTTP response is handled the same way as an unwritable or
                            // rejected file.
                            if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                                showDownloadFailDialog();
                            } else {//suggest update
                                showToast("更新文件下载失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as no network reach here; the forced path shows
                        // both a toast and the retry dialog.
                        if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                            showToast("下载失败，请检查网络状态再尝试下载");
                            showDownloadFailDialog();
                        } else {
                            showToast(getString(R.string.update_fail));
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    /**
     * Returns true only when the APK parses, declares this app's package name and carries exactly
     * the same set of signatures as the installed app.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A null result means the archive could not be parsed; a null or empty signature array
            // or a different package name is also rejected.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Sorting copies leaves the arrays held by the PackageInfo objects in their original
            // order.
            Signature[] archiveSignatures = archiveInfo.signatures.clone();
            Signature[] installedSignatures = installedInfo.signatures.clone();
            // Sorting both sides by their char-string form makes the comparison independent of
            // order; for example, archive [B, A] and installed [A, B] both become [A, B] and
            // compare equal.
            Arrays.sort(archiveSignatures, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
            Arrays.sort(installedSignatures, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
            // Arrays.equals needs equal lengths and pairwise Signature.equals, so an extra or
            // missing signature on either side fails.
            return Arrays.equals(archiveSignatures, installedSignatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showDownloadFailDialog() {
        // A progress dialog exists only on the forced path, hence the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if ("FORCE".equals(checkVersionBean.getType())) {//forced update
            // For forced updates the dialog cannot be dismissed with Back, so the user must retry
            // or exit.
            builder.setCancelable(false);
        }
        builder.setMessage("下载失败，是否重新下载");

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A forced retry reopens a fresh progress dialog; both types then download again
                // from the same URL.
                if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                    updateStatus = AGREE_FORCE_UPDATE;
                    showDownloadDialog();
                }
                downloadApk(checkVersionBean.getUrl());
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining a forced retry posts ExitEvent; declining a suggested retry just
                // closes the dialog.
                if ("FORCE".equals(checkVersionBean.getType())) {//FORCE force update
                    EventBus.getDefault().post(new ExitEvent());
                }
            }
        });
        builder.show();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

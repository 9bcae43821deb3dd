/*
 * Runs one update check: a Builder collects the activity, HttpManager, URL, app key and target
 * folder, the constructor copies them, and start posts the version request with an
 * UpdateCheckCallback. handleResponse parses the reply with UpdateHelper and drops replies that do
 * not call for an upgrade. Otherwise it fills appVersion, updateType, updateDesc and fileName and,
 * if showDialog is set, hands the object to the helper. compareVersion decides whether the reply's
 * version is newer.
 */
package e.l.upgrade;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syverio.upgrade.HttpManager;
import com.syverio.upgrade.UpdateAppBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.util.ServiceFactory;

/**
 * One version check: where to ask, where to save the APK, and what the reply said.
 */
public class UpdateParams {

    public static class Builder {
        public WeakReference<Activity> activityRef;
        public boolean showDialog;
        public String updateUrl;
        public HttpManager httpManager;
        public String targetPath;
        public String appKey;

        public Context getContext() {
            // The activity is held weakly; once it is collected, this returns null.
            return activityRef == null ? null : activityRef.get();
        }

        public HttpManager getHttpManager() {
            return httpManager;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getTargetPath() {
            return targetPath;
        }

        public String getAppKey() {
            return appKey;
        }
    }

    public Activity activity;
    public HttpManager httpManager;
    public String updateUrl;
    public boolean showDialog;
    public String appKey;
    public UpdateHelper helper;
    /**
     * Folder and file name of the APK.
     */
    public String filePath;
    public String fileName;
    public String appVersion;
    public int updateType;
    public String updateDesc;
    public int themeColor;
    public int topResId;

    public UpdateParams(Builder builder, UpdateHelper helper) {
        // builder.activityRef must be set, or this throws NullPointerException; activity itself is
        // null if the referent is already gone.
        activity = builder.activityRef.get();
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        showDialog = builder.showDialog;
        appKey = builder.appKey;
        filePath = builder.targetPath;
        this.helper = helper != null ? helper : new UpdateHelper();
    }

    /**
     * Sends the version check; the reply goes to handleResponse.
     */
    public void start() {
        Map<String, String> params = new HashMap<>();
        // appKey is left out of the request when it is null or empty; version is always sent.
        if (!TextUtils.isEmpty(appKey)) {
            params.put("appKey", appKey);
        }
        params.put("version", ServiceFactory.getVersionName(activity));
        httpManager.checkUpdate(updateUrl, params, new UpdateCheckCallback(this, helper));
    }

    /**
     * Shows the upgrade dialog when the reply asks for an alert and names a newer version than the
     * installed one.
     */
    public static void handleResponse(UpdateParams params, String result, UpdateHelper helper) {
        UpdateAppBean info = helper.parseUpdateInfo(result);
        // httpManager is copied onto the parsed bean before the checks, so it is set even when no
        // dialog follows.
        info.httpManager = params.httpManager;
        if (info.showAlert != 1 || TextUtils.isEmpty(info.apkUrl)
                || compareVersion(info.version, ServiceFactory.getVersionName(params.activity)) <= 0) {
            return;
        }
        params.appVersion = info.version;
        params.updateType = info.getUpdateType();
        params.updateDesc = info.updateDesc;
        params.fileName = ServiceFactory.getApkFileName(info);
        // With showDialog false, the fields are still filled but nothing is shown.
        if (params.showDialog) {
            helper.showUpdateDialog(params);
        }
    }

    /**
     * Compares dotted versions part by part: "1.10.0" is newer than "1.9.2".
     */
    public static int compareVersion(String first, String second) {
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0" and no upgrade is offered; "2.0"
        // against "1.9.9" stops at the first part and gives 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0;
            int y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            // Non-digits are stripped, so "3-beta" reads as 3; a part with no digits, or one
            // beyond int range, gives 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

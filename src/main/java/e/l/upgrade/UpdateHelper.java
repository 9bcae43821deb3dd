/*
 * Parses update-check JSON into the shared UpdateAppBean and shows the update dialog from
 * UpdateParams. The check callbacks call hideLoading and onCheckFailed, which do nothing here, so
 * subclasses can override them. Both parsing and the dialog work on the same UpdateAppBean
 * singleton, so the parsed info, the values copied from params and the dialog all share one state.
 */
package e.l.upgrade;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.syverio.upgrade.UpdateAppBean;
import com.syverio.upgrade.UpdateDialogFragment;

import org.json.JSONObject;

import common.rx.RxHelper;
import app.settings.Callback;

public class UpdateHelper {

    public void onCheckFailed() {
    }

    public void hideLoading() {
    }

    /**
     * Fills the singleton in place rather than a new object, so any earlier values are
     * overwritten. Missing keys become 0 or an empty string, and malformed JSON leaves the bean
     * with the fields set before the exception.
     */
    public UpdateAppBean parseUpdateInfo(String json) {
        UpdateAppBean info = UpdateAppBean.getInstance();
        try {
            JSONObject object = new JSONObject(json);
            info.setUpdateType(object.optInt("update_type"));
            info.version = object.optString("app_version");
            info.apkUrl = object.optString("down_url");
            object.optString("apk_size");
            info.updateDesc = object.optString("update_desc");
            info.hash = object.optString("apk_md5");
            info.showAlert = object.optInt("is_show_alert");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Logic of showing UpdateDialog.
     */
    public void showUpdateDialog(UpdateParams params) {
        boolean isError = true;
        // An empty download path counts as an error, and then no dialog is shown.
        if (TextUtils.isEmpty(params.filePath)) {
            RxHelper.newBuilder("下载路径错误:").append(params.filePath).toString();
        } else if (UpdateAppBean.getInstance() != null) {
            isError = false;
        }
        if (!isError) {
            Activity activity = params.activity;
            // A null or finishing activity skips the dialog, which avoids showing a fragment on an
            // activity that is going away.
            if (activity != null && !activity.isFinishing()) {
                Bundle args = new Bundle();
                if (UpdateAppBean.getInstance() != null) {
                    // The values from params overwrite the version, type and description that
                    // parseUpdateInfo set earlier.
                    UpdateAppBean.getInstance().targetPath = params.filePath;
                    UpdateAppBean.getInstance().fileName = params.fileName;
                    UpdateAppBean.getInstance().setAppVersion(params.appVersion);
                    UpdateAppBean.getInstance().setUpdateType(params.updateType);
                    UpdateAppBean.getInstance().setUpdateDesc(params.updateDesc);
                    UpdateAppBean.getInstance();
                }
                // Zero means unset, so the theme colour and top image keys are added only when
                // they are non-zero.
                if (params.themeColor != 0) {
                    args.putInt("theme_color", params.themeColor);
                }
                if (params.topResId != 0) {
                    args.putInt("top_resId", params.topResId);
                }
                UpdateDialogFragment dialog = new UpdateDialogFragment();
                dialog.setArguments(args);
                // The cast requires params.activity to be a FragmentActivity; the dialog is added
                // under the tag "dialog".
                dialog.setCallback((Callback) null).show(((FragmentActivity) params.activity).getSupportFragmentManager(), "dialog");
            }
        }
    }
}

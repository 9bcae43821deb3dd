/*
 * Builds its view in code from the shared UpdateAppBean, which is read in onCreate. Pressing the
 * upgrade button disables it, starts DownloadService and binds to it. When the binder arrives, the
 * connection starts the download with an UpdateDownloadListener holding this fragment, and
 * installApp hands the finished file to ServiceFactory.installApk. The activity is captured in
 * onAttach and used for the application context and for installing.
 */
package com.syverio.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syverio.upgrade.service.DownloadService;

import java.io.File;

import app.settings.Callback;
import app.util.ServiceFactory;
import e.l.upgrade.UpdateDownloadListener;

/**
 * The upgrade dialog: shows the new version and its notes; "立即升级" downloads the APK through
 * DownloadService. A forced upgrade (updateType 2) cannot be dismissed.
 */
public class UpdateDialogFragment extends DialogFragment {

    public UpdateAppBean updateInfo;
    public Activity activity;
    public Callback callback;
    public TextView versionView;
    public TextView descView;
    public Button upgradeButton;
    public Button cancelButton;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is ignored, and no download starts.
            if (service instanceof DownloadService.DownloadBinder) {
                ((DownloadService.DownloadBinder) service).start(updateInfo, new UpdateDownloadListener(UpdateDialogFragment.this));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public UpdateDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws a
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateInfo = UpdateAppBean.getInstance();
        // updateType 2 turns off dismissal by the back button. The cancel button's visibility uses
        // the same test.
        setCancelable(updateInfo.getUpdateType() != 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The default is used both when there are no arguments and when the key is missing.
        int themeColor = getArguments() != null ? getArguments().getInt("theme_color", 0xFFB80A1C) : 0xFFB80A1C;
        // The padding goes on all four sides of the root, and half of it goes above and below the
        // notes.
        int padding = ServiceFactory.dp2px(context, 20f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        versionView = new TextView(context);
        versionView.setTextSize(18);
        versionView.setTextColor(0xFF333333);
        versionView.setText("发现新版本 " + updateInfo.version);
        root.addView(versionView);

        descView = new TextView(context);
        descView.setTextColor(0xFF666666);
        descView.setPadding(0, padding / 2, 0, padding / 2);
        // Null notes give an empty line of text.
        descView.setText(TextUtils.isEmpty(updateInfo.updateDesc) ? "" : updateInfo.updateDesc);
        root.addView(descView);

        upgradeButton = new Button(context);
        upgradeButton.setText("立即升级");
        upgradeButton.setTextColor(Color.WHITE);
        upgradeButton.setBackgroundColor(themeColor);
        upgradeButton.setOnClickListener(v -> startDownload());
        root.addView(upgradeButton);

        cancelButton = new Button(context);
        cancelButton.setText("以后再说");
        cancelButton.setGravity(Gravity.CENTER);
        // For a forced upgrade this button is hidden, and the dialog is not cancelable either, so
        // nothing in it dismisses the dialog.
        cancelButton.setVisibility(updateInfo.getUpdateType() == 2 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> dismiss());
        root.addView(cancelButton);
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside never closes the dialog, even for an optional upgrade; only the cancel
        // button or back does then.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Starts DownloadService and hands it the release once bound.
     */
    public void startDownload() {
        // Disabled first so that repeated taps cannot start and bind the service again.
        upgradeButton.setEnabled(false);
        upgradeButton.setText("正在下载…");
        // The application context is used so the service start and the binding are not tied to the
        // activity.
        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, DownloadService.class);
        // startService keeps the service running on its own, and bindService delivers the binder
        // to connection, which starts the download.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hands the downloaded APK to the system installer.
     */
    public void installApp(File file) {
        // Uses activity, so it works only after the fragment has been attached.
        ServiceFactory.installApk(activity, file);
    }
}

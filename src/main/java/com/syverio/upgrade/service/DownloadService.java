/*
 * Runs an APK download inside a bound service and mirrors its progress in a notification. A client
 * binds, gets a DownloadBinder from onBind, and calls start. start creates the notification
 * channel and builder, then hands the URL, target path and file name to the bean's HttpManager
 * together with a FileDownloadCallback. That callback reads the service's public
 * notificationBuilder and notificationManager fields, so both hold values only after start has
 * run. The running flag blocks a second start until stop clears it, and onError clears it right
 * after stopping the service.
 */
package com.syverio.upgrade.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.syverio.upgrade.HttpManager;
import com.syverio.upgrade.UpdateAppBean;

import java.io.File;

/**
 * Downloads the APK of an upgrade in the background and shows its progress as notification 0.
 * The dialog binds to it and starts the download through DownloadBinder.
 */
public class DownloadService extends Service {

    /**
     * On Android 8.0 and later a notification must name a channel; start creates this one at low
     * importance, so progress updates come without sound.
     */
    private static final String CHANNEL_ID = "app_update";

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * Set by the first start and cleared by stop; while it is set, any further call to start
     * returns at once.
     */
    public boolean running;

    /**
     * Told when the APK is saved; returns true when it has handled the install itself.
     */
    public interface DownloadCallback {
        boolean onFinish(File file);
    }

    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, DownloadCallback callback) {
            // Delegates to the outer instance, so every binder that onBind returns drives the same
            // service state.
            DownloadService.this.start(updateApp, callback);
        }
    }

    /**
     * Passes the download's progress to the notification; downloadCallback gets the saved file.
     */
    public static class FileDownloadCallback implements HttpManager.FileCallback {
        public final DownloadService service;
        public final DownloadCallback downloadCallback;

        public FileDownloadCallback(DownloadService service, DownloadCallback downloadCallback) {
            this.service = service;
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onStart() {
            // Notifies only once start has built the builder; notificationManager is assigned in
            // the same call just before it.
            if (service.notificationBuilder != null) {
                service.notificationBuilder.setContentText("正在下载新版本").setProgress(100, 0, false);
                service.notificationManager.notify(0, service.notificationBuilder.build());
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (service.notificationBuilder != null) {
                // progress is taken as a fraction of 1; e.g. 0.375 gives Math.round(37.5) = 38, so
                // the bar, whose maximum is 100, shows 38.
                int percent = Math.round(progress * 100);
                service.notificationBuilder.setContentText("正在下载新版本 " + percent + "%").setProgress(100, percent, false);
                service.notificationManager.notify(0, service.notificationBuilder.build());
            }
        }

        @Override
        public void onError(String error) {
            if (service.notificationBuilder != null) {
                // A maximum and progress of 0 with indeterminate false removes the progress bar
                // and leaves only the error text.
                service.notificationBuilder.setContentText("下载失败：" + error).setProgress(0, 0, false);
                service.notificationManager.notify(0, service.notificationBuilder.build());
            }
            // Stops the service first, then clears running so that a later start can begin a new
            // download.
            close(service);
            service.stop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public void start(UpdateAppBean updateApp, DownloadCallback callback) {
        // A call made while a download runs is ignored, and its callback is never told anything.
        if (running) {
            return;
        }
        running = true;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "应用升级", NotificationManager.IMPORTANCE_LOW));
        }
        // The app's own icon and label become the notification's icon and title; auto-cancel lets
        // a tap dismiss it, and not being ongoing lets the user swipe it away.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOngoing(false)
                .setAutoCancel(true);
        // The download runs through the bean's own HttpManager; the service passes itself and the
        // caller's callback into the progress callback.
        updateApp.httpManager.downloadApk(updateApp.apkUrl, updateApp.targetPath, updateApp.fileName,
                new FileDownloadCallback(this, callback));
    }

    /**
     * Ends the service once its download is over.
     */
    public static void close(DownloadService service) {
        service.stopSelf();
    }

    /**
     * Allows the next download to start.
     */
    public void stop() {
        running = false;
    }
}

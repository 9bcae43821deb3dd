/*
 * Streams an OkHttp download response into a file and reports each outcome to a download-service
 * callback, always on the main thread through the util's handler. Progress is posted after every
 * chunk. Request failures, exceptions while writing, and a byte count that disagrees with a known
 * length all become onError calls. A complete download lets the update dialog install the file or
 * close itself, then the app is installed directly or, when in the background, through a
 * notification; the service is then closed and stopped. The callback must be a
 * DownloadService.FileDownloadCallback, and any listener it holds an UpdateDownloadListener, since
 * both are cast unchecked.
 */
package app.upgrade;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.syverio.upgrade.HttpManager;
import com.syverio.upgrade.service.DownloadService;
import com.telrozo.hanwei.upgrade.UpdateAppHttpUtil;

import e.l.upgrade.UpdateDownloadListener;
import app.util.ServiceFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import androidx.core.app.NotificationCompat;

public class DownloadCallback implements Callback {
    public final UpdateAppHttpUtil util;

    public final HttpManager.FileCallback callback;
    public final String savePath;
    public final String fileName;

    public DownloadCallback(UpdateAppHttpUtil util, HttpManager.FileCallback callback, String savePath, String fileName) {
        this.util = util;
        this.callback = callback;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on its own thread, so the error is posted to run on the main thread.
        util.mainHandler.post(() -> {
            String message = e.getMessage();
            ((DownloadService.FileDownloadCallback) callback).onError(message);
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File targetFile = new File(dir, fileName);
        try {
            is = response.body().source().inputStream();
            // This is -1 when the server sends no length, which also skips the completeness check
            // below.
            long total = response.body().contentLength();
            fos = new FileOutputStream(targetFile);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // The fraction is bytes written over the total, e.g. 1024 of 4096 gives 0.25; one
                // runnable is posted per read.
                util.mainHandler.post(new DownloadProgressRunnable(callback, sum * 1.0f / total, total));
            }
            fos.flush();

            // With a known length only: a total of 4096 where the stream ends at 3000 reports an
            // error and skips installing; the partial file is left on disk.
            if(total >= 0 && sum != total){
                util.mainHandler.post(() -> ((DownloadService.FileDownloadCallback) callback).onError("下载不完整"));
                return;
            }

            util.mainHandler.post(() -> {
                DownloadService.FileDownloadCallback downloadCallback = (DownloadService.FileDownloadCallback) callback;
                DownloadService.DownloadCallback listener = downloadCallback.downloadCallback;
                if (listener != null) {
                    UpdateDownloadListener updateListener = (UpdateDownloadListener) listener;
                    if (!updateListener.fragment.isRemoving()) {
                        // Update type 2 makes the dialog start the install itself; any other type
                        // just dismisses it.
                        if (updateListener.fragment.updateInfo.getUpdateType() == 2) {
                            updateListener.fragment.installApp(targetFile);
                        } else {
                            updateListener.fragment.dismissAllowingStateLoss();
                        }
                    }
                }
                DownloadService service = downloadCallback.service;
                try {
                    // 应用不在前台时通过通知提示安装，否则直接安装
                    if (!ServiceFactory.isAppForeground(service) && service.notificationBuilder != null) {
                        Intent intent = ServiceFactory.getInstallIntent(service, targetFile);
                        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationCompat.Builder builder = service.notificationBuilder;
                        builder.setContentIntent(pendingIntent);
                        builder.setContentTitle(ServiceFactory.getAppName(service));
                        builder.setContentText("下载完成，请点击安装");
                        builder.setProgress(0, 0, false);
                        builder.setDefaults(Notification.DEFAULT_ALL);
                        Notification notification = service.notificationBuilder.build();
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        service.notificationManager.notify(0, notification);
                    } else {
                        service.notificationManager.cancel(0);
                        DownloadService.DownloadCallback installListener = downloadCallback.downloadCallback;
                        if (installListener == null) {
                            ServiceFactory.installApkFromContext(service, targetFile);
                        } else if (!installListener.onFinish(targetFile)) {
                            ServiceFactory.installApkFromContext(service, targetFile);
                        }
                    }
                    // Close runs on success and on every exception, but the Exception handler
                    // returns early, so stop is reached only when handling succeeded.
                    DownloadService.close(service);
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadService.close(service);
                    return;
                } catch (Throwable t) {
                    DownloadService.close(service);
                    throw t;
                }
                service.stop();
            });

        } catch (Exception e) {
            util.mainHandler.post(() -> {
                String message = e.getMessage();
                ((DownloadService.FileDownloadCallback) callback).onError(message);
            });
        } finally {
            // This runs on every path, including the early return after an incomplete download, so
            // both streams are always released.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

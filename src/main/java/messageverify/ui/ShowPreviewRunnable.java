/*
 * Makes the camera preview visible again. It posts to the UI thread itself, so it may be run from
 * any thread.
 */
package messageverify.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.CameraActivity;

/**
 * 显示摄像预览的线程任务
 */
public class ShowPreviewRunnable implements Runnable {
    public final CameraActivity activity;

    public ShowPreviewRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // runOnUiThread runs the body at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //显示预览
                activity.cameraPreview.setVisibility(View.VISIBLE);

            }
        });
    }
}

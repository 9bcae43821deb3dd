/*
 * Switches the camera screen to result mode and must run on the UI thread. It hides the guide,
 * preview and top mask, then shows the crop view sized to the guide image along with the bottom
 * mask. Finally it clears the hint and displays activity.bitmap, which PreviewFrameCallback sets
 * before posting this.
 */
package messageverify.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.CameraActivity;

/**
 * 显示拍摄结果线程任务
 */
public class ShowResultRunnable implements Runnable {
    public final CameraActivity activity;

    public ShowResultRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //重新定义裁剪图片位置及大小
        activity.cropImageView.setLayoutParams(new LinearLayout.LayoutParams(activity.guideImage.getWidth(), activity.guideImage.getHeight()));

        // The guide's width and height were read above, before it is hidden here.
        activity.guideImage.setVisibility(View.GONE);
        //关闭预览
        activity.cameraPreview.setVisibility(View.GONE);
        //隐藏提示控件
        activity.topMask.setVisibility(View.GONE);

        //显示裁剪图片
        activity.cropImageView.setVisibility(View.VISIBLE);
        //显示底部控件
        activity.bottomMask.setVisibility(View.VISIBLE);

        activity.hintText.setText("");

        //显示图片
        activity.cropImageView.setImageBitmap(activity.bitmap);
    }
}

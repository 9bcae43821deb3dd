/*
 * Turns one camera preview frame into a cropped card photo. The callback stops the preview, then
 * on a new thread encodes the NV21 bytes to JPEG and decodes them to a Bitmap. It crops that
 * Bitmap to the guide frame's area, in proportion to the preview view, and stores the result in
 * the activity's bitmap field. Finally it posts ShowResultRunnable to the UI thread.
 */
package messageverify.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.CameraActivity;

import java.io.ByteArrayOutputStream;

/**
 * 摄像预览回调
 */
public class PreviewFrameCallback implements Camera.PreviewCallback {
    public final CameraActivity activity;

    public PreviewFrameCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read before stopPreview and captured for the worker thread.
        final Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // No further frames arrive until the preview is started again.
        camera.stopPreview();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Camera.Size size = previewSize;
                int w = size.width;
                int h = size.height;
                byte[] bytes = data;

                // The bytes are read as NV21 with null strides, meaning tightly packed rows.
                YuvImage image = new YuvImage(bytes, ImageFormat.NV21, w, h, null);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes.length);
                Bitmap bmp = null;
                // The whole frame is compressed at quality 100. If compression returns false, bmp
                // stays null.
                if (image.compressToJpeg(new Rect(0, 0, w, h), 100, baos)) {
                    byte[] bytes1 = baos.toByteArray();
                    bmp = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.length);
                }
                CameraActivity a = activity;
                //裁剪矫正到只保留卡片区域
                float x1 = a.hintLayout.getWidth();
                float y1 = a.guideImage.getTop();
                float x2 = a.guideImage.getRight() + x1;
                float y2 = a.guideImage.getBottom();

                // The crop edges become fractions of the preview view. The left edge is
                // hintLayout's width, the right edge is guideImage's right plus that width, and
                // the top and bottom come from guideImage. For example, x1=120 on a 1080-wide
                // preview gives about 0.111, so on a 1920-wide bitmap the crop starts near x=213.
                float newX1 = x1/a.cameraPreview.getWidth(), newY1 = y1/a.cameraPreview.getHeight();
                float newX2 = x2/a.cameraPreview.getWidth(), newY2 = y2/a.cameraPreview.getBottom();
                // The fractions are scaled to the bitmap's own size and truncated to int for the
                // crop rectangle.
                a.bitmap = Bitmap.createBitmap(bmp, (int) (bmp.getWidth() * newX1), (int) (bmp.getHeight() * newY1),
                        (int) (bmp.getWidth() * (newX2 - newX1)), (int) (bmp.getHeight() * (newY2 - newY1)));

                //在主线程显示裁剪后的照片
                a.runOnUiThread(new ShowResultRunnable(a));
            }
        }).start();
    }

}

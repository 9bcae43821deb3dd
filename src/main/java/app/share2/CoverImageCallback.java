/*
 * Image-load callback that puts a loaded bitmap into one fixed ImageView; SharePosterListener uses
 * it for the poster banner.
 */
package app.share2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.imageloader.callback.LoadCallback;

/**
 * 加载分享封面图片回调
 */
public class CoverImageCallback implements LoadCallback {

    public final ImageView imageView;

    public CoverImageCallback(ShareLauncher shareLauncher, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the view's current image in place.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}

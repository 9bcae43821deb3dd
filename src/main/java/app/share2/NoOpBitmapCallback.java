package app.share2;

import android.graphics.Bitmap;

import app.imageloader.callback.LoadCallback;

/**
 * 不做处理的图片加载回调
 */
public class NoOpBitmapCallback implements LoadCallback {

    /**
     * Keeps nothing, and every load result is discarded, including null.
     */
    public NoOpBitmapCallback(ShareActivityHolder shareContext) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
    }
}

/*
 * Single-method callback that GlideLoader.loadBitmap uses for both the success and the failure
 * outcome.
 */
package app.imageloader.callback;

import android.graphics.Bitmap;

/**
 * Receives the bitmap of an ImageRequest loaded with ImageRequest.load, on the main thread. The
 * bitmap is null when the image could not be loaded and the request has no placeholder.
 */
public interface LoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}

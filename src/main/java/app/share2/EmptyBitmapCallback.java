/*
 * Image-load callback that does nothing: the holder argument is not kept and any loaded bitmap is
 * discarded.
 */
package app.share2;

import android.graphics.Bitmap;

import app.imageloader.callback.LoadCallback;

public class EmptyBitmapCallback implements LoadCallback {

    public EmptyBitmapCallback(ShareHolder holder) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }
}

/*
 * Stores each bitmap the image loader delivers into the bitmap field of the share content given at
 * construction, replacing any earlier one.
 */
package collect.adapter;

import android.graphics.Bitmap;

import app.imageloader.callback.LoadCallback;
import app.share.content.ShareContent;

public final class BitmapCallback implements LoadCallback {

    private final ShareContent target;

    public BitmapCallback(ShareContent target) {
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        target.bitmap = bitmap;
    }
}

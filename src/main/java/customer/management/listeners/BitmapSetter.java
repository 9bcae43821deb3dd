/*
 * Stores each bitmap delivered by the image-loading callback into the bitmap field of the
 * ShareContent given at construction, replacing any earlier one.
 */
package customer.management.listeners;

import android.graphics.Bitmap;

import app.imageloader.callback.LoadCallback;
import app.share.content.ShareContent;

public final class BitmapSetter implements LoadCallback {
    private final ShareContent target;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        target.bitmap = bitmap;
    }

    public BitmapSetter(ShareContent target) {
        this.target = target;
    }
}

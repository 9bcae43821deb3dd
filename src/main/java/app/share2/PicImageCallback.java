/*
 * Image-load callback that puts a loaded bitmap into the given ImageView and leaves the view
 * unchanged when the bitmap is null; the holder argument is not kept.
 */
package app.share2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.imageloader.callback.LoadCallback;

public class PicImageCallback implements LoadCallback {

    public final ImageView imageView;

    public PicImageCallback(ShareHolder holder, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}

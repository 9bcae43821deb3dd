/*
 * Adapts Matisse's ImageEngine to Glide, so every picker image goes through the RequestManager
 * that ServiceFactory returns for the given context. Thumbnails are resized to a square of the
 * requested size and center-cropped. Full images are resized to the requested width and height and
 * loaded at high priority. GIF and still images share the same paths, because the builder always
 * decodes to a Drawable.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import com.bumptech.glide.RequestBuilder;
import app.util.ServiceFactory;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView target, Uri uri) {
        // The placeholder argument is not applied here, so the target shows its previous content
        // until the square, center-cropped thumbnail arrives.
        RequestBuilder<Drawable> request = ServiceFactory.getRequestManager(context).asDrawable().load(uri);
        request.override(size, size)
                .centerCrop()
                .into(target);
    }

    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView target, Uri uri) {
        RequestBuilder<Drawable> request = ServiceFactory.getRequestManager(context).asDrawable().load(uri);
        // Unlike loadThumbnail, this shows the caller's placeholder while the GIF frame loads.
        request.placeholder(placeholder)
                .override(size, size)
                .centerCrop()
                .into(target);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView target, Uri uri) {
        // load(uri) yields a Drawable request, so animated GIFs are handled by the same chain as
        // still images.
        ServiceFactory.getRequestManager(context)
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(target);
    }

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView target, Uri uri) {
        ServiceFactory.getRequestManager(context)
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(target);
    }
}

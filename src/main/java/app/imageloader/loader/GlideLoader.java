/*
 * Wraps Glide for the image loader. init records the context and starts Glide once with a sized
 * internal disk cache. options turns a request's placeholder into Glide request options. display
 * loads a request into its own view, and loadBitmap loads into a CustomTarget that forwards the
 * result. loadBitmap relies on the context set by init, so init must come first.
 */
package app.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;


import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.imageloader.callback.LoadCallback;
import app.imageloader.config.ImageRequest;

/**
 * Glide-backed loader: shows a request's image in its view, or hands its bitmap to a callback.
 */
public class GlideLoader {

    /**
     * Set by every init call, even when Glide is already started. loadBitmap uses it both for
     * Glide.with and for decoding the placeholder.
     */
    public Context context;
    /** Glide is started once per process: Glide.init shuts a running Glide's threads down. */
    public static boolean glideStarted;

    /**
     * Starts Glide with a disk cache of cacheSize bytes in the app's cache folder. An Application
     * created again in the same process (each Robolectric test) keeps the running Glide, so the
     * screens still loading through it are not handed a terminated executor.
     */
    public void init(Context context, long cacheSize) {
        this.context = context;
        if (glideStarted) {
            return;
        }
        glideStarted = true;
        Glide.init(context, new GlideBuilder()
                .setDiskCache(new InternalCacheDiskCacheFactory(context, cacheSize)));
    }

    /**
     * With placeholder 0 the options stay at their defaults. Any other id is used for the
     * placeholder, the error image and the fallback alike.
     */
    public RequestOptions options(ImageRequest request) {
        RequestOptions options = new RequestOptions();
        if (request.placeholder != 0) {
            options = options.placeholder(request.placeholder)
                    .error(request.placeholder)
                    .fallback(request.placeholder);
        }
        return options;
    }

    public void display(ImageRequest request) {
        // Glide.with on the target view ties the load to that view's lifecycle, and into replaces
        // any earlier load on the same view.
        Glide.with(request.target)
                .load(request.url)
                .apply(options(request))
                .into(request.target);
    }

    /**
     * The bitmap goes to callback on the main thread; on failure the placeholder's bitmap, or null
     * without a placeholder.
     */
    public void loadBitmap(final ImageRequest request, final LoadCallback callback) {
        // Uses the stored context rather than a view, so the load is not tied to a screen's
        // lifecycle. Through ImageLoaderManager that context is the application context.
        Glide.with(context)
                .asBitmap()
                .load(request.url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the placeholder resource is decoded anew.
                        // BitmapFactory.decodeResource returns null for a resource that is not a
                        // bitmap, such as a vector drawable.
                        callback.onBitmapLoaded(request.placeholder == 0 ? null
                                : BitmapFactory.decodeResource(context.getResources(), request.placeholder));
                    }

                    // Nothing to release here: the bitmap was already passed on, and this target
                    // keeps no reference to it.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}

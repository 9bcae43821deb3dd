/*
 * Process-wide holder of the image loader settings. init starts the configured loader, and
 * getLoader returns it afterwards.
 */
package app.imageloader.config;

import android.content.Context;

import app.imageloader.loader.GlideLoader;

/**
 * Holds the configured image loader; the application initialises it once at start.
 */
public class ImageLoaderManager {

    public static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public Context context;
    public ImageLoaderConfig config;

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ImageLoaderConfig config) {
        // The application context is kept instead of the one passed in, so this static does not
        // hold an activity.
        this.context = context.getApplicationContext();
        this.config = config;
        config.loader.init(this.context, config.cacheSize);
    }

    public GlideLoader getLoader() {
        // Before init, config is null and this throws NullPointerException.
        return config.loader;
    }
}

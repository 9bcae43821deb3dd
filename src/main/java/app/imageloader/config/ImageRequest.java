/*
 * Describes one image load by url, target view and placeholder resource, copied from a mutable
 * builder into final fields. submit and load both go to the loader held by ImageLoaderManager, so
 * init must have run first.
 */
package app.imageloader.config;

import android.widget.ImageView;

import app.imageloader.callback.LoadCallback;

/**
 * One image to load: built with ImageRequestBuilder, then either shown in its target view
 * (submit) or delivered as a bitmap (load).
 */
public class ImageRequest {

    /** Web address or file path. */
    public final String url;
    /**
     * Used by submit, which loads the image into this view; load ignores it.
     */
    public final ImageView target;
    /** Drawable shown while loading, on failure and when there is no url. */
    public final int placeholder;

    public ImageRequest(ImageRequestBuilder builder) {
        this.url = builder.url;
        this.target = builder.target;
        this.placeholder = builder.placeholder;
    }

    public void submit() {
        ImageLoaderManager.getInstance().getLoader().display(this);
    }

    public void load(LoadCallback callback) {
        ImageLoaderManager.getInstance().getLoader().loadBitmap(this, callback);
    }

    public static class ImageRequestBuilder {
        public String url;
        public ImageView target;
        /**
         * 0 means no placeholder; GlideLoader then sets none.
         */
        public int placeholder;

        /**
         * Insets the image inside its target view by dp on every side.
         */
        public ImageRequestBuilder setPaddingDp(int dp) {
            // target must be set before this call, because its display density is read here. For
            // example, 10 dp at density 2.75 is 27.5, which rounds to 28 px. The padding is
            // applied to the view at once and is not kept in the request.
            int px = Math.round(dp * target.getResources().getDisplayMetrics().density);
            target.setPadding(px, px, px, px);
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}

/*
 * Settings object built through its nested builder. The builder's constructor requires the loader
 * kind and the GlideLoader; the cache size is optional. build copies all three into final fields.
 */
package app.imageloader.config;

import com.syverio.imageloader.wrapper.LoaderEnum;

import app.imageloader.loader.GlideLoader;

/**
 * Settings the image loader is started with: the library, its loader and the disk cache size.
 */
public class ImageLoaderConfig {

    public final LoaderEnum loaderEnum;
    public final GlideLoader loader;
    /**
     * ImageLoaderManager passes this to GlideLoader.init as the disk cache size.
     */
    public final long cacheSize;

    public ImageLoaderConfig(ConfigBuilder builder) {
        this.loaderEnum = builder.loaderEnum;
        this.loader = builder.loader;
        this.cacheSize = builder.cacheSize;
    }

    public static class ConfigBuilder {
        public final LoaderEnum loaderEnum;
        public final GlideLoader loader;
        /** Disk cache size in bytes. */
        public long cacheSize = 250L * 1024 * 1024;

        /**
         * Without setCacheSize, the size stays at 250 × 1024 × 1024 = 262,144,000 bytes.
         */
        public ConfigBuilder(LoaderEnum loaderEnum, GlideLoader loader) {
            this.loaderEnum = loaderEnum;
            this.loader = loader;
        }

        /**
         * Returns the same builder so calls can chain; the value is stored as given.
         */
        public ConfigBuilder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}

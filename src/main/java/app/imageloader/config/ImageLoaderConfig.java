package app.imageloader.config;

import com.syverio.imageloader.wrapper.LoaderEnum;

import app.imageloader.loader.ImageLoader2;

/**
 * Settings the image loader is started with: the library, its loader and the disk cache size.
 */
public class ImageLoaderConfig {

    public final LoaderEnum loaderEnum;
    public final ImageLoader2 loader;
    public final long cacheSize;

    public ImageLoaderConfig(ConfigBuilder builder) {
        this.loaderEnum = builder.loaderEnum;
        this.loader = builder.loader;
        this.cacheSize = builder.cacheSize;
    }

    public static class ConfigBuilder {
        public final LoaderEnum loaderEnum;
        public final ImageLoader2 loader;
        /** Disk cache size in bytes. */
        public long cacheSize = 250L * 1024 * 1024;

        public ConfigBuilder(LoaderEnum loaderEnum, ImageLoader2 loader) {
            this.loaderEnum = loaderEnum;
            this.loader = loader;
        }

        public ConfigBuilder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}

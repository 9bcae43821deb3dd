/*
 * Sets up process-wide services when the application starts: onCreate runs init, which touches the
 * DeviceHelper session, hands this Application to DeviceHelper, configures the image loader with
 * Glide and then registers a log adapter. The init steps are final, so subclasses cannot override
 * them.
 */
package com.syverio.basiccore.base;

import android.app.Application;

import app.device.DeviceHelper;
import app.imageloader.config.ImageLoaderConfig;
import app.imageloader.config.ImageLoaderManager;
import app.imageloader.loader.GlideLoader;

import com.syverio.imageloader.wrapper.LoaderEnum;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BasicApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public final void init() {
        DeviceHelper.getSession();
        initSdk();
        initImageLoader();
        initLogger();
    }

    public final void initImageLoader() {
        //目前使用glide
        ImageLoaderConfig.ConfigBuilder configBuilder = new ImageLoaderConfig.ConfigBuilder(LoaderEnum.GLIDE,new GlideLoader());
        // 40 * 1024 * 1024 = 41,943,040 bytes, a 40 MiB cache; the L suffix makes the product a
        // long.
        configBuilder.setCacheSize(40 * 1024 * 1024L);
        ImageLoaderManager.getInstance().init(this,configBuilder.build());
    }

    public final void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag("Logger");
        PrettyFormatStrategy formatStrategy = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int level, String message) {
                // Returning false for every level and message means this adapter prints nothing,
                // even though a tag and a pretty format are configured.
                return false;
            }
        });
    }

    public final void initSdk() {
        DeviceHelper.setApplication(this);
    }
}

package com.syverio.basiccore.base;

import android.app.Application;

import app.device.DeviceHelper;
import app.imageloader.config.ImageLoaderConfig;
import app.imageloader.config.ImageLoaderManager;
import app.imageloader.loader.ImageLoader2;

import com.syverio.imageloader.wrapper.LoaderEnum;

import app.logging.a_2;
import app.logging.e_2;
import app.logging.g_2;

public class BasicApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Steps run in this order on every call: the session is requested before initSdk hands the
     * application to DeviceHelper.
     */
    public final void init() {
        DeviceHelper.getSession();
        initSdk();
        initImageLoader();
        initLogger();
    }

    public final void initImageLoader() {
        //目前使用glide
        ImageLoaderConfig.ConfigBuilder configBuilder = new ImageLoaderConfig.ConfigBuilder(LoaderEnum.GLIDE,new ImageLoader2());
        // 40 * 1024 * 1024L = 41,943,040 bytes (40 MiB); the L suffix keeps the product a long.
        configBuilder.setCacheSize(40 * 1024 * 1024L);
        ImageLoaderManager.getInstance().init(this,configBuilder.build());
    }

    public final void initLogger() {
        g_2.b_2 builder = g_2.a();
        builder.a("Logger");
        g_2 formatStrategy = builder.a();
        // The override returns false for every level and message.
        e_2.a(new a_2(formatStrategy) {
            @Override
            public boolean a(int level, String message) {
                return false;
            }
        });
    }

    public final void initSdk() {
        DeviceHelper.setApplication(this);
    }
}

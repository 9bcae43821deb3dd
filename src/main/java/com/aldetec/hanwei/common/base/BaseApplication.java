/*
 * Application subclass that, after the base class's setup, starts routing, the event bus and image
 * loading in that order, once per process. Fresco gets a second try with SoLoader in test mode
 * when the first call throws.
 */
package com.aldetec.hanwei.common.base;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.syverio.basiccore.base.BasicApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseApplication extends BasicApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
    }

    /**
     * 初始化lib
     */
    private void initLibraries() {

        // 初始化路由
        initRouter();

        // liveEventBus
        initLiveEventBus();

        // fresco
        try {
            Fresco.initialize(this);
        } catch (RuntimeException e) {
            // No native library directory (a JVM host): Fresco then runs without native code.
            SoLoader.setInTestMode();
            // This is a second attempt after SoLoader is switched to test mode. If this call
            // throws too, the exception leaves onCreate.
            Fresco.initialize(this);
        }
    }

    /**
     * init LiveEventBus
     */
    public final void initLiveEventBus() {
        // Enables broadcast delivery with this application as context, and keeps observers
        // receiving events whatever their lifecycle state.
        LiveEventBus.
                get().
                config().
                supportBroadcast(this).
                lifecycleObserverAlwaysActive(true);
    }

    /**
     * 初始化Router
     */
    public final void initRouter() {
        // Must run before any ARouter use, such as the inject call in BaseActivity.onCreate.
        ARouter.init(this);
    }

}

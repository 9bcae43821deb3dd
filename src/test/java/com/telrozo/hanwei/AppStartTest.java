/*
 * Checks what starting App leaves behind: the static App.instance, DeviceHelper's base URL and
 * channel fields, and the ARouter routes. The routes are tested by navigating to /view/splash and
 * reading the started intent off the Application's shadow. The @Before re-initialises ARouter
 * first, so navigation starts from this test's Application.
 */
package com.telrozo.hanwei;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.splash.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.device.DeviceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts through App: base URLs are loaded from the settings and ARouter knows the
 * routes generated from @Route.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * ARouter keeps the Application of the first test run in this JVM; start it again on this
     * test's one, as the app does on start.
     */
    @Before
    public void routeFromThisApp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // Resetting the private static hasInit flag by reflection lets ARouter.init run a second
        // time in the same JVM.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appStartsWithBaseUrlsAndRoutes() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(DeviceHelper.h5BaseUrl);
        assertNotNull(DeviceHelper.channel);

        // With no context given, ARouter starts the activity from the Application passed to init,
        // which is why the intent is read from app's shadow.
        ARouter.getInstance().build("/view/splash").navigation();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}

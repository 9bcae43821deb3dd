/*
 * Each test builds LaunchActivity through launchAndWait, which polls until the countdown has
 * started the next screen and returns that screen's class name. Stored preferences decide the
 * target: with nothing stored the guide opens. Storing the current versionCode as app_last_version
 * and app_first_start as false, before the activity is built, sends it to splash instead.
 */
package com.telrozo.hanwei.business.launch.ui;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.App;
import com.telrozo.hanwei.business.guide.ui.GuideActivity;
import com.telrozo.hanwei.business.splash.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.common.util.SpHelper;
import app.device.DeviceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch screen counts down, then opens the guide on a first start (or after an upgrade)
 * and the splash screen otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * ARouter keeps the Application of the first test run in this JVM; start it again on this
     * test's one, as the app does on start.
     */
    @Before
    public void routeFromThisApp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // The field is static, so the receiver is null. Clearing it makes init run on this test's
        // application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartOpensGuide() throws InterruptedException {
        assertEquals(GuideActivity.class.getName(), launchAndWait());
    }

    @Test
    public void laterStartOpensSplash() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        // A matching versionCode marks no upgrade, and app_first_start false marks a later start.
        // Both are stored before launchAndWait builds the activity.
        SpHelper.getInstance(app).putLong("app_last_version", DeviceHelper.versionCode);
        SpHelper.getInstance(app).putBoolean("app_first_start", false);

        assertEquals(SplashActivity.class.getName(), launchAndWait());
    }

    /**
     * Runs the launch screen until its countdown has opened the next screen; returns that screen.
     */
    private String launchAndWait() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        App app = (App) RuntimeEnvironment.getApplication();
        // The countdown runs on Rx threads and the route may be started from a router thread,
        // so the main looper is run until the next screen has been started.
        Intent started = shadowOf(app).getNextStartedActivity();
        long deadline = System.currentTimeMillis() + 20_000;
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the result is kept rather
            // than read again.
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        // The launch screen finishes itself after starting the next one.
        assertTrue(activity.isFinishing());
        return started.getComponent().getClassName();
    }
}

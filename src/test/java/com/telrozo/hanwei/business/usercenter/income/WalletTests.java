/*
 * Helpers the wallet tests call in order. start resets the router and returns a backend with a
 * user logged in; open navigates a route and then uses started to build the activity that
 * navigation recorded; waitFor polls until the screen reflects the backend. Navigation under
 * Robolectric only records the intent, so each navigation must be followed by started. started
 * consumes the intent it builds, so a later call sees the next one.
 */
package com.telrozo.hanwei.business.usercenter.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the wallet and points tests: a fresh router and backend with phone logged in,
 * screens opened by their route as the app opens them, and waiting for the answers.
 */
public final class WalletTests {

    private WalletTests() {
    }

    public static BackendServer start(String phone) throws Exception {
        // hasInit is static and stays set between tests; clearing it lets init run for this test's
        // application, which Robolectric creates anew for each test.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        BackendServer server = LocalBackend.start();
        LocalBackend.login(server, phone);
        return server;
    }

    /** Navigates with postcard and starts the screen it opened, which must be a type. */
    public static <T extends Activity> T open(Class<T> type, Postcard postcard) {
        postcard.navigation();
        return started(type);
    }

    /** Starts the screen the last navigation opened, which must be a type. */
    public static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // built once; null means nothing was started, and the assertion fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the screen's last message toast, or null. */
    public static String message(BaseActivity activity) {
        // A screen that has never created commonToast yields null.
        return activity.commonToast == null ? null : activity.commonToast.textView.getText().toString();
    }

    /**
     * Each round idles the main looper for 100 ms of clock time, which also runs callbacks posted
     * with a delay up to that far ahead. Polling stops after 20 s of real time, and the last check
     * asserts.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}

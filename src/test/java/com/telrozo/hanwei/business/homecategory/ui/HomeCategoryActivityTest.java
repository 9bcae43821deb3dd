/*
 * Navigates through ARouter with the title, home_id and home_banner extras and takes the started
 * intent from the application's shadow. It then builds HomeCategoryActivity from that intent, so
 * the activity reads those extras as it would in the app. Finally it polls until the module's
 * goods from the backend fill the adapter and checks that the banner list holds just the given
 * address.
 */
package com.telrozo.hanwei.business.homecategory.ui;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home module's "more" link opens /view/homeCategory with its title, id and banner; the
 * page shows that banner and lists the module's goods from /goods/v1/marketing/home/goods.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moduleGoodsAreListed() throws InterruptedException {
        // Built from the local server's base address, so the exact string can be compared with
        // what the banner holds.
        String banner = server.baseUrl() + "/static/banner-1.png";
        ARouter.getInstance().build("/view/homeCategory")
                .withString("title", "新品专区")
                .withString("home_id", "1")
                .withString("home_banner", banner)
                .navigation();
        // navigation() is called without a context, so the started intent is recorded on the
        // application rather than on an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeCategoryActivity.class.getName(), intent.getComponent().getClassName());

        HomeCategoryActivity activity = Robolectric.buildActivity(HomeCategoryActivity.class, intent).setup().get();
        // Module 1 has four goods in the backend's data.
        waitFor(() -> activity.adapter.getData().size() == 4);
        assertEquals(1, activity.banner.images.size());
        assertEquals(banner, activity.banner.images.get(0));
    }

    /**
     * Polls every 20 ms and runs the main looper, giving up after 20 seconds with a failing
     * assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Routes to the new-product list through ARouter with a title, builds NewStartActivity from the
 * intent that the route started, and checks that its grid and banner were filled from the server.
 * Under Robolectric the route only records the intent, so the test builds the activity itself.
 */
package com.telrozo.hanwei.business.newstart.ui;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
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
 * New products: the page opened from the home shows the new-product banner and the catalogue's
 * new goods, newest first, in its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStartActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008103");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newGoodsAreListedUnderTheBanner() throws InterruptedException {
        // The intent is started from the application, so the next line reads it from the
        // application's shadow.
        ARouter.getInstance().build("/view/newProductList").withString("title", "新品首发").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewStartActivity activity = Robolectric.buildActivity(NewStartActivity.class, intent).setup().get();
        // The goods list and the banner load separately, so the test waits for both together.
        waitFor(() -> activity.adapter.getData().size() == 2 && activity.banner.images.size() == 1);
        // Newest first means spu 5 comes before spu 1.
        assertEquals(5L, ((HomeGoodListBean.ListBean) activity.adapter.getData().get(0)).getSpuId());
        assertEquals(1L, ((HomeGoodListBean.ListBean) activity.adapter.getData().get(1)).getSpuId());
        // The banner URL is built on this server's baseUrl.
        assertEquals(server.baseUrl() + "/static/new-banner.png", activity.banner.images.get(0));
    }

    /**
     * Sleeps and runs the main looper until the condition holds or twenty seconds pass, then
     * asserts it once more.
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

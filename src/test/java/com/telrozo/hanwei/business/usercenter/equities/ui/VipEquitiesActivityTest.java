/*
 * Starts a local backend with a user logged in, builds the VIP benefits screen directly and waits
 * for its goods list to fill. The first item must match the first goods of the store's catalogue,
 * so the screen keeps the backend's order. The action label is expected to be v_vip_equities_start
 * for a user whose level the test leaves as the backend created it.
 */
package com.telrozo.hanwei.business.usercenter.equities.ui;

import android.os.Looper;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP benefits: the user's level decides the action label, and the VIP goods of the catalogue are
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class VipEquitiesActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800009999");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void vipGoodsAreListed() throws InterruptedException {
        VipEquitiesActivity vip = Robolectric.buildActivity(VipEquitiesActivity.class).setup().get();
        // goodsList fills from a response delivered on the main looper; the wait keeps running
        // that looper until at least one item arrives.
        waitFor(() -> vip.adapter.goodsList.size() > 0);
        assertEquals(server.store.goods().getJSONObject(0).getString("goods_name"), vip.adapter.goodsList.get(0).getGoodsName());
        assertEquals(vip.getString(R.string.v_vip_equities_start), vip.shareTextView.getText().toString());
    }

    /**
     * Polls every 20 ms and runs pending main-thread work each time, so posted callbacks get
     * delivered, for up to 20 s of real time. The final assert turns a timeout into a test failure
     * instead of a hang.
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

/*
 * Drives the favourites screen against a local backend. setUp logs a user in and collects the
 * first two catalogue goods in one request through the collection endpoint. The test then opens
 * the activity, waits for both rows, enters edit mode, ticks both rows and deletes them. Success
 * is checked on both sides: the backend user's favourites and the screen's product list must be
 * empty, and the empty layout must be visible.
 */
package com.telrozo.hanwei.business.usercenter.collect.ui;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import collect.adapter.CollectListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites: a collected goods shows in the list; in edit mode it is ticked and deleted, and the
 * empty page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectListActivityTest {
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and tearDown stops it, so collected goods from one run
        // are not seen by the next.
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008888");
        // The backend's record of the same user; the final wait reads its favourites to prove the
        // delete reached the server.
        user = server.store.userFor("13800008888");
        JSONObject form = new JSONObject();
        // a comma list, as the cart collects its chosen lines
        form.put("sku_id", server.store.goods().getJSONObject(0).getLongValue("sku_id") + ","
                + server.store.goods().getJSONObject(1).getLongValue("sku_id"));
        LocalBackend.post(server, "/v1_goods_index/collection", form);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void favouritesAreListedAndDeletedTogether() throws InterruptedException {
        CollectListActivity collect = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        // Two rows are expected because setUp collected two skus, and the first row must be the
        // first catalogue item.
        waitFor(() -> collect.products.size() == 2);
        assertEquals(server.store.goods().getJSONObject(0).getString("goods_name"), collect.products.get(0).getGoodsName());
        assertEquals(View.VISIBLE, collect.editIcon.getVisibility());

        collect.editIcon.performClick();
        assertEquals(View.VISIBLE, collect.bottomBar.getVisibility());
        // The list is measured and laid out by hand so that view holders exist; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        collect.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        collect.recyclerView.layout(0, 0, 1080, 4000);
        ((CollectListAdapter.CollectViewHolder) collect.recyclerView.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        ((CollectListAdapter.CollectViewHolder) collect.recyclerView.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        // Both ticks must be recorded as selected sku ids before the delete button is expected to
        // be enabled.
        assertEquals(2, collect.selectedSkuIds.size());
        assertTrue(collect.deleteButton.isEnabled());

        collect.deleteButton.performClick();
        waitFor(() -> user.favourites.isEmpty() && collect.products.isEmpty()
                && collect.emptyLayout.getVisibility() == View.VISIBLE);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds. Each round sleeps 20 ms and drains the main looper so that
        // posted replies run. The final assertion turns a timeout into a test failure.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

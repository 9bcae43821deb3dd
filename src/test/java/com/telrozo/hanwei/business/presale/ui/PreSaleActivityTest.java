/*
 * Tests the presale screen against a local backend that is started and logged in before each test
 * and stopped after it. The test adds to the seeded presale list and wraps the list endpoint's
 * handler so it records which pages of the status-4 list are asked for. It then opens the screen
 * through its route and builds the activity from the recorded intent. waitFor polls so that
 * backend replies reach the paused main looper. touch feeds touch events through the window, so
 * scrolling and row clicks go through the views' own handling.
 */
package com.telrozo.hanwei.business.presale.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home.adapter.HomePagerAdapter;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Presale: the running presale's goods show at the presale price on the first tab, the coming
 * one on the second; a list of two pages loads its second once, at its end, and a finger on a
 * goods row there opens its goods detail with the presale's activity id.
 */
@RunWith(RobolectricTestRunner.class)
public class PreSaleActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008102");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The fixed 360 by 640 dp xhdpi screen keeps the number of visible rows the same on every run,
     * and so how far the drags below must scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theListPagesAndItsGoodsOpenTheirDetail() throws InterruptedException {
        // Ten more running presales of spu 1: eleven make a page of ten and a page of one.
        JSONArray presell = server.store.seed.getJSONObject("marketing_sale").getJSONArray("presell");
        // Ids 100 to 109 make ten copies of the first seeded presale, each set to sell only spu 1.
        // The last copy, 109, is the activity id the final tap expects.
        for (int id = 100; id < 110; id++) {
            JSONObject more = BackendServer.copy(presell.getJSONObject(0));
            more.put("id", id);
            more.put("spu", new JSONArray(Collections.singletonList(1)));
            presell.add(more);
        }
        // Synchronized because the wrapped handler adds to it on the server's thread while the
        // test reads it on the main thread.
        List<Integer> runningPages = Collections.synchronizedList(new ArrayList<>());
        // The original handler is kept so the wrapper only records the page and still returns the
        // normal reply.
        BackendServer.Handler list = server.handlers.get("/goods/v1/marketing/presell/list");
        server.on("/goods/v1/marketing/presell/list", request -> {
            // Only requests with status 4 are recorded, so the coming list's requests never appear
            // in runningPages.
            if (request.integer(0, "status") == 4) {
                runningPages.add(request.integer(0, "page"));
            }
            return list.handle(request);
        });

        ARouter.getInstance().build("/view/fullPreSale").navigation();
        // Under Robolectric, navigation only records the started intent, so the activity is built
        // from that intent by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreSaleActivity activity = Robolectric.buildActivity(PreSaleActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        HomePagerAdapter pages = (HomePagerAdapter) activity.viewPager.getAdapter();
        PreSaleListFragment running = (PreSaleListFragment) pages.fragments.get(0);
        PreSaleListFragment coming = (PreSaleListFragment) pages.fragments.get(1);
        // The first page of the running list fills 20 rows and the coming list holds 2. Both
        // adapters are created asynchronously, so null is checked first.
        waitFor(() -> running.adapter != null && running.adapter.getData().size() == 20
                && coming.adapter != null && coming.adapter.getData().size() == 2);
        // Presale 21 sells spu 4 (268.00) at 90%; presale 22, not started yet, spu 5.
        assertEquals("241.20", running.adapter.getData().get(1).getGoodsBean().getSellingPrice());
        assertEquals(5, coming.adapter.getData().get(1).getGoodsBean().getSpuId());

        // Dragging to the list's end loads the second page once, and it is the last.
        for (int i = 0; i < 10; i++) {
            // One drag may not reach the last row, so ten upward drags of 600 px are made to be
            // sure the list's end is reached.
            touch(activity, running.recyclerView, -600);
        }
        // 22 rows means the second page has been appended. The next assertion fails if the end of
        // the list requested a page more than once or skipped one.
        waitFor(() -> running.adapter.getData().size() == 22);
        assertEquals(Arrays.asList(1, 2), runningPages);

        // A finger on the last goods row, where it is drawn, opens its detail.
        touch(activity, running.recyclerView.findViewHolderForAdapterPosition(21).itemView, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1L, detail.getLongExtra("spu_id", 0));
        assertEquals(109L, detail.getLongExtra("activity_id", 0));
    }

    /** A finger put down at view's drawn centre, moved by dy in ten steps and lifted. */
    private static void touch(Activity activity, View view, int dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates, so the decor view's dispatch routes the
        // events to whatever view is drawn there.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves are 16 ms apart. For dy = -600, step 3 is at y - 180 and step 10 is at y - 600, an
        // upward drag that scrolls the list toward its end.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The real sleep gives background work, such as a page request, time to run. idleFor then
        // moves the paused main looper's clock on 500 ms so scroll callbacks and posted results
        // run.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 s, sleeping 20 ms and idling the main looper each round so replies
        // posted from background threads are delivered. The final assertion fails the test if the
        // condition never held.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

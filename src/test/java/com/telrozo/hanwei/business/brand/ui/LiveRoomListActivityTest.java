/*
 * Drives the live-room screen end to end in Robolectric against a local backend that is started
 * before each test and stopped after it. Each test routes to the screen through the app's URL
 * opener, takes the intent that routing starts, and builds the activity from it. waitFor then
 * polls the fragment's fields while pumping the main looper, because server replies are applied
 * asynchronously. The first test edits the server's seed data mid-test and drives a pull gesture
 * and the share button. The second grows the seed before opening, so a second page has to load.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.business.brand.model.LiveDateBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live rooms (hanwei://view/liveRoom): the rooms from /v1_weChat_Live/liveList, the month's
 * notices marked on the calendar in the notice colour, the rooms pulled down to reload, and the
 * share button's panel.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomListActivityTest {

    /**
     * A fresh server per test; the screen lists its store's seed data, so edits to the seed show
     * on the next load.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // ARouter.init runs only while this static flag is false, so the flag is cleared first or
        // the call below would do nothing.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138068");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen the way the app does: it routes from a plain host activity, then builds
     * LiveRoomListActivity from whatever intent that routing started.
     */
    private LiveRoomListActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.openUrl(host, "hanwei://view/liveRoom", null);
        Intent started = null;
        // The started intent may appear only after main-looper tasks run, so this polls every 20
        // ms for up to 20 s and idles the looper each round; getNextStartedActivity also removes
        // the intent from Robolectric's queue.
        for (long end = System.currentTimeMillis() + 20_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(LiveRoomListActivity.class, started).setup().get();
    }

    @Test
    public void roomsNoticesAndShare() throws InterruptedException {
        LiveRoomListActivity activity = open();
        LiveRoomFragment rooms = activity.fragment;

        // Both conditions must hold in the same poll, so neither the list nor the notice colour is
        // checked before it has arrived.
        waitFor(() -> rooms.liveList.size() == 2 && rooms.infoText1.getCurrentTextColor() == Color.parseColor("#FF5000"));
        assertEquals("暖居新品直播", rooms.liveList.get(0).getName());
        // Calendar.MONTH is zero-based, hence the +1; the ids below use this one-based month.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (LiveDateBean day : rooms.dateAdapter.dates) {
            boolean noticed = day.getDate() == 3 || day.getDate() == 18;
            // Days with a notice carry month*100+day and all other days carry 0. In March, day 18
            // has id 318 and day 5 has 0. The test runs in the current month, so the seed's
            // notices have to fall on days 3 and 18 of whatever month it is.
            assertEquals(noticed ? month * 100 + day.getDate() : 0, day.getId());
        }

        // A room added on the server shows once the rooms are pulled down.
        JSONArray seeded = server.store.seed.getJSONObject("goods_search").getJSONArray("live_rooms");
        // The renamed room is built from the first seeded room and appended, so the next load
        // should return three rooms.
        JSONObject added = BackendServer.copy(seeded.getJSONObject(0));
        added.put("name", "周末直播");
        seeded.add(added);
        View list = rooms.liveListView;
        int[] at = new int[2];
        // Window coordinates of the list, so the touch lands halfway across and 10 px below the
        // list's top edge.
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 10;
        View root = activity.getWindow().getDecorView();
        // A synthetic drag sent through the decor view: a down, a 40 px move, a 1000 px move, then
        // an up, stamped 0 to 30 ms, so the view hierarchy receives a full downward pull over the
        // list.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + 40, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + 1000, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + 1000, 0));
        // The added room comes back last, at index 2.
        waitFor(() -> rooms.liveList.size() == 3);
        assertEquals("周末直播", rooms.liveList.get(2).getName());

        // On this screen retryButton is the control that opens the share panel.
        rooms.retryButton.performClick();
        // A one-element array, because the lambda can only assign into a local that is effectively
        // final.
        ShareDialogFragment[] panel = new ShareDialogFragment[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A non-null view means the dialog has been created, not only added.
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    panel[0] = (ShareDialogFragment) fragment;
                }
            }
            return panel[0] != null;
        });
        assertEquals("看直播有惊喜，优惠多多！", panel[0].shareLauncher.content.title);
        assertTrue(panel[0].shareLauncher.content.imageUrl.contains("type=live_list"));
    }

    @Test
    public void roomsPastTheFirstPageLoadOnScroll() throws InterruptedException {
        // 12 rooms: the first page holds 10, the next page the last 2
        JSONArray seeded = server.store.seed.getJSONObject("goods_search").getJSONArray("live_rooms");
        for (int i = 0; i < 10; i++) {
            seeded.add(BackendServer.copy(seeded.getJSONObject(1)));
        }
        LiveRoomFragment rooms = open().fragment;
        // Only the first page of 10 rooms loads on open.
        waitFor(() -> rooms.liveList.size() == 10);
        // Scrolling far past the end reaches the bottom of the list, which should request the page
        // holding the last 2 rooms.
        rooms.liveListView.scrollBy(0, 100_000);
        waitFor(() -> rooms.liveList.size() == 12);
    }

    /**
     * Polls every 20 ms for up to 20 s. It idles the main looper so posted callbacks run, and it
     * sleeps in real time so background work can progress. The final assert turns a timeout into a
     * test failure instead of a hang.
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

/*
 * Drives MainActivity's home tab under Robolectric against a local backend started per test
 * without login. It finds HomeFragment by its tab tag and polls its fields until backend data has
 * landed. One test checks what the seed fills in and the intent the search entry starts. Another
 * adds goods to the store and sends touch drags through the window's decor view, checking how the
 * outer scroll view and the inner goods list pass the scroll between them. The third changes the
 * seed and reloads. Both waitFor and drag drain the main looper so replies and scroll motion are
 * processed.
 */
package com.telrozo.hanwei.business.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab is filled from the backend: header, banners, icon blocks and one goods sub-tab per
 * category; the search entry opens the search page with the header's search word. Finger drags
 * scroll the page until the tab strip reaches the top, then its goods list, and back. The floating
 * image shows only while the big promotion has one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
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
    public void homeIsFilledFromTheBackend() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Looked up by the same tag MainActivity gives the home tab, so the fragment must have
        // been added during setup.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_HOME));

        // Waits on all four pieces together since each is filled from a backend reply; two
        // sub-tabs means two categories, one banner-holding header item and two banner images.
        waitFor(() -> home.pagerAdapter.getCount() == 2 && "保温杯".equals(home.searchWord)
                && home.bannerView.images.size() == 2 && home.headerAdapter.getItemCount() == 1);
        assertEquals("保温杯", home.searchWordTextView.getText().toString());
        assertEquals("家居生活", home.pagerAdapter.getPageTitle(0));
        assertEquals(2, home.bannerView.images.size());

        // Tapping the search word starts the search page; getNextStartedActivity returns the
        // recorded intent without launching it.
        home.searchWordTextView.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.business.search.ui.SearchActivity", search.getComponent().getClassName());
        assertEquals("保温杯", search.getStringExtra("key_search_words"));
    }

    /**
     * A fixed 360×640 dp xhdpi screen keeps the window height, and so every drag distance, the
     * same on each run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dragsScrollThePageThenItsGoodsList() throws InterruptedException {
        // 家居生活 (category 1) gets 16 goods: two pages of 10.
        for (int i = 0; i < 12; i++) {
            // Each copy of the first seeded goods gets its own spu_id, 100 to 111, so the store
            // lists twelve more goods.
            JSONObject goods = server.store.goods().getJSONObject(0).clone();
            goods.put("spu_id", 100 + i);
            server.store.goods().add(goods);
        }
        // visible() attaches the window, so views are laid out and touch events dispatched to the
        // decor view reach them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_HOME));
        // Only the first page of 10 has loaded before dragging starts.
        waitFor(() -> home.fragments.size() == 2 && ((GoodsListFragment) home.fragments.get(0)).adapter.getData().size() == 10);
        GoodsListFragment list = (GoodsListFragment) home.fragments.get(0);
        // The decor view is the root, so events dispatched to it pass through the whole view
        // hierarchy as a real finger's would.
        View window = main.getWindow().getDecorView();

        // Seven upward drags (a negative part moves the finger up), each 40% of the window height:
        // enough to scroll the page to its end, then the goods list far enough to load its second
        // page.
        for (int i = 0; i < 7; i++) {
            drag(window, -0.4f);
        }
        // 16 is the first page of 10 plus the 6 left for the second page.
        waitFor(() -> list.adapter.getData().size() == 16);
        assertTrue(list.recyclerView.computeVerticalScrollOffset() > 0);
        // A scroll view can scroll at most its child's height minus its own, so this checks the
        // page is scrolled fully down.
        assertEquals(home.scrollView.getChildAt(0).getHeight() - home.scrollView.getHeight(), home.scrollView.getScrollY());

        // Eight drags back down, one more than the way up, so both the list and the page get back
        // to their starts.
        for (int i = 0; i < 8; i++) {
            drag(window, 0.4f);
        }
        assertEquals(0, list.recyclerView.computeVerticalScrollOffset());
        assertEquals(0, home.scrollView.getScrollY());
    }

    @Test
    public void floatImageShowsOnlyWithThePromotionsImage() throws InterruptedException {
        // The seed object is live: removing the image here changes what the backend serves to the
        // page created next.
        JSONObject promotion = server.store.seed.getJSONObject("home").getJSONObject("big_promotion");
        // Kept so the same image can be put back later.
        Object floatImage = promotion.remove("index_float_img");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_HOME));
        // The visible header shows the home data has been applied, so the float image's GONE state
        // is a result, not a not-yet-loaded state.
        waitFor(() -> home.homeAdapterHelper.headerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.floatImageView.getVisibility());

        promotion.put("index_float_img", floatImage);
        // Requests the home data again, now with the image back in the seed.
        home.loadHomeData(false);
        waitFor(() -> home.floatImageVisible);
        assertEquals(View.VISIBLE, home.floatImageView.getVisibility());
    }

    /** A finger from the window's middle, moved by part of its height in ten steps, then lifted. */
    private static void drag(View window, float part) throws InterruptedException {
        // Starts at the window's centre; for a window 1000 px tall and part -0.4, dy is -400 px.
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 2f;
        float dy = window.getHeight() * part;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 30 ms apart, each adding a tenth of dy (-40 px in that example); the up event
        // at 330 ms lands at the full dy.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 30, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Then advances the main looper twenty times by 50 ms, with short real sleeps, so scroll
        // motion settles and any page load the drag started can reply.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Same 20 s poll as the other tests: sleep 20 ms, idle the main looper, then assert the
     * condition holds.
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

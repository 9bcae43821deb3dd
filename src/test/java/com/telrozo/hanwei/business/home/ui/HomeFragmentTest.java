package com.telrozo.hanwei.business.home.ui;

import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.MainActivity;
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
 * The home tab is filled from the backend: header, banners, icon blocks and one goods sub-tab per
 * category; the search entry opens the search page with the header's search word.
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
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_HOME));

        waitFor(() -> home.pagerAdapter.getCount() == 2 && "保温杯".equals(home.searchWord)
                && home.bannerView.images.size() == 2 && home.headerAdapter.getItemCount() == 1);
        assertEquals("保温杯", home.searchWordTextView.getText().toString());
        assertEquals("家居生活", home.pagerAdapter.getPageTitle(0));
        assertEquals(2, home.bannerView.images.size());

        home.searchWordTextView.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.business.search.ui.SearchActivity", search.getComponent().getClassName());
        assertEquals("保温杯", search.getStringExtra("key_search_words"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

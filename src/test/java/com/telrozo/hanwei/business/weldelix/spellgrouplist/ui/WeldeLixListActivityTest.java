/*
 * Opens WeldeLixListActivity through its ARouter route as a logged-in user and checks its two-page
 * ViewPager. The first page lists one group-buy item with its name, price and minimum group size.
 * Checking the second tab moves to page 1, whose list holds a different item. Data comes from a
 * local BackendServer started in setUp and stopped in tearDown, and waitFor polls while idling the
 * main looper until the pages and their adapters have loaded.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.ui;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.start.LocalBackend;

import app.home.adapter.HomePagerAdapter;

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

/** The group-buy list: its two tabs list the running activities of each type with their group price. */
@RunWith(RobolectricTestRunner.class)
public class WeldeLixListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000051");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsListTheGroupBuys() throws InterruptedException {
        // The started Intent is taken back from the shadow application, since Robolectric records
        // the start instead of launching it.
        ARouter.getInstance().build("/view/spell_group_list").withString("title", "拼团专区").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WeldeLixListActivity activity = Robolectric.buildActivity(WeldeLixListActivity.class, intent).setup().get();
        // The pager's adapter may still be null while the activity loads, so the wait covers both
        // the adapter and its page count.
        waitFor(() -> activity.mViewPager.getAdapter() != null && activity.mViewPager.getAdapter().getCount() == 2);
        assertEquals(0, activity.mViewPager.getCurrentItem());

        HomePagerAdapter pages = (HomePagerAdapter) activity.mViewPager.getAdapter();
        // getItem(0) is cast to the list fragment, whose adapter is polled because it stays null
        // until the fragment has loaded.
        WeldeLixListFragment group = (WeldeLixListFragment) pages.getItem(0);
        waitFor(() -> group.adapter != null && group.adapter.getData().size() == 1);
        assertEquals("纯棉毛巾三条装", group.adapter.getData().get(0).getGoodsName());
        // The price is compared as text with two decimals.
        assertEquals("19.90", group.adapter.getData().get(0).getSellingPrice());
        assertEquals(2, group.adapter.getData().get(0).getGroupSizeMin());

        // Checking the tab moves the pager at once; the assert right after runs without idling.
        activity.mSecondTab.setChecked(true);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        WeldeLixListFragment diy = (WeldeLixListFragment) pages.getItem(1);
        waitFor(() -> diy.adapter != null && diy.adapter.getData().size() == 1);
        assertEquals("每日坚果 30袋", diy.adapter.getData().get(0).getGoodsName());
    }

    /**
     * Polls every 20 ms for up to 20 s and idles the main looper each round; the final assert
     * fails if the condition never held.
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

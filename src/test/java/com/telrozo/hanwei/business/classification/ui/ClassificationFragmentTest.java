/*
 * Robolectric tests that start a fresh LocalBackend for each test, open MainActivity with the
 * "selectTab" extra, and look up the ClassificationFragment by its tab tag. Backend data reaches
 * the adapters asynchronously, so every check first polls with waitFor. The first test reads the
 * category adapter and the pager, then calls the adapter's click listener directly and drains the
 * main looper before it checks the page and the selection flags. The second test takes the first
 * child page and waits until row 2's nested list has bound. It then empties a child list on the
 * page's own bean and rebinds that same holder.
 */
package com.telrozo.hanwei.business.classification.ui;

import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.main.core.business.classification.adapter.holder.ChildListViewHolder;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classification tab lists the categories from the backend, the first one selected; picking
 * another pages to it and moves the selection. A list row bound again to a child category without
 * entries shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationFragmentTest {
    /**
     * Started before each test and stopped after it, so every test talks to a backend of its own.
     */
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
    public void categoriesAreListedAndPicked() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("selectTab", 1);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragment lookup below can find the tab's fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ClassificationFragment fragment = (ClassificationFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_CLASSIFICATION));

        // The count is polled because the categories arrive from the backend later; 2 is the
        // number of categories that backend serves.
        waitFor(() -> fragment.adapter.getItemCount() == 2);
        assertEquals("家居生活", fragment.adapter.items.get(0).getName());
        assertEquals("食品饮料", fragment.adapter.items.get(1).getName());
        // The first category starts out selected without any click.
        assertTrue(fragment.adapter.items.get(0).isClicked());
        assertEquals(2, fragment.pagerAdapter.getCount());

        // Calling the listener with position 1 and its bean stands in for a tap on the second row,
        // so no layout pass is needed.
        fragment.adapter.listener.onItemClick(1, fragment.adapter.items.get(1));
        // Runs whatever the click queued on the main looper before the page and the flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertTrue(fragment.adapter.items.get(1).isClicked());
        assertFalse(fragment.adapter.items.get(0).isClicked());
    }

    @Test
    public void reboundChildRowDropsTheEarlierEntries() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("selectTab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ClassificationFragment fragment = (ClassificationFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_CLASSIFICATION));
        // The pager creates its child pages only after the categories load, so this wait makes
        // sure page 0 exists.
        waitFor(() -> fragment.getChildFragmentManager().getFragments().size() > 0);
        ClassificationListFragment page = (ClassificationListFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // Row 2 lists the two entries of 厨房用品.
        waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(2) != null
                && ((ChildListViewHolder) page.recyclerView.findViewHolderForAdapterPosition(2)).recyclerView.getChildCount() == 2);
        // This exact holder is kept so that the same instance, not a new one, is bound again
        // below.
        ChildListViewHolder row = (ChildListViewHolder) page.recyclerView.findViewHolderForAdapterPosition(2);

        // The row is bound again, as when recycled, to 家纺, now without entries.
        ClassificationBean.ListBean.ChildBeanX textiles = page.listBean.getChild().get(1);
        // The empty list goes on the bean the page's adapter reads, and no notify call follows, so
        // only the explicit rebind at position 4 picks it up.
        textiles.setChild(new ArrayList<>());
        // bindViewHolder runs onBindViewHolder on the given holder, as RecyclerView does when it
        // reuses a row. The nested list had 2 children and must drop to 0.
        page.adapter.bindViewHolder(row, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, row.recyclerView.getChildCount());
    }

    /**
     * Checks the condition every 20 ms for up to 20 s, idling the main looper each round so
     * callbacks posted by network responses can run. A condition that is already true skips the
     * loop. The final assert makes a timeout fail the test instead of returning quietly.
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

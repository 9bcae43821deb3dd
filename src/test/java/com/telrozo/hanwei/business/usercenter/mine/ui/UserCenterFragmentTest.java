/*
 * Drives the Mine tab of MainActivity against a local backend that is started and logged in before
 * each test and stopped after it. The test opens the tab and finds the fragment by its tab tag. It
 * then polls until the service grid, coupon, nickname and message badge have all arrived, because
 * each one is filled asynchronously. Next it checks the header texts and their on-screen
 * visibility and reads the grid's routes to check the level filter. Finally it scrolls the grid
 * into view, taps two tiles and reads each started activity from Robolectric's shadow.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.mine.model.MineGridItem;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab is filled from the backend on its first open (profile, level, coupon and message
 * badges) with the service grid of the string array, filtered by level; on a 360x640dp screen the
 * header and order shortcuts show, the grid scrolls into view and a tapped tile opens its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCenterFragmentTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so each test runs against its own backend
     * state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The login happens before the activity is built, so the tab's first loads run as this
        // member; the expected nickname is later read from the same store user.
        LocalBackend.login(server, "13800001111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mineTabIsFilledAndAnEntryOpensItsRoute() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the tab click lands on a
        // live activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabClick(MainActivity.TAB_USER_CENTER);
        UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_USER_CENTER));

        // All four conditions are polled together because each comes from its own request; waiting
        // on only one could let the assertions below run before the others land.
        waitFor(() -> mine.serviceAdapter.getData().size() > 0 && mine.mineViewModel.coupon.getValue() != null
                && mine.nicknameText.getText().length() > 0 && mine.messageBadgeText.getText().length() > 0);
        // the first open is told it shows, so the unread messages are counted without a tab switch
        assertEquals("2", mine.messageBadgeText.getText().toString());
        assertEquals(server.store.userFor("13800001111").nickname, mine.nicknameText.getText().toString());
        assertEquals("普通会员\n(注册会员)", mine.levelNameText.getText().toString());
        // getGlobalVisibleRect returns true only when part of the view is on screen, so under the
        // 360x640dp qualifier every header view and order shortcut must show without scrolling.
        for (int id : new int[]{R.id.nickname_text, R.id.level_name_text, R.id.user_center_user_info_entry,
                R.id.message_layout, R.id.orders_layout, R.id.waiting_paid_layout, R.id.after_sale_layout}) {
            assertTrue(main.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        assertEquals(2, mine.mineViewModel.coupon.getValue().getNum());

        List<String> routes = new ArrayList<>();
        for (MineGridItem item : mine.serviceAdapter.getData()) {
            routes.add(item.getRoute());
        }
        // level 1: the entries graded for higher levels or agents stay out
        assertTrue(routes.contains("/view/myAddress"));
        assertFalse(routes.contains("/view/customerManagement"));
        assertFalse(routes.contains("/view/actingMember"));

        // routes was built in adapter order, so this index is also the tile's adapter position.
        int position = routes.indexOf("/view/myAddress");
        NestedScrollView scroll = main.findViewById(R.id.scroll_view);
        // NestedScrollView clamps scrollTo to its range, so scrolling by the child's full height
        // lands at the bottom, where the grid is; the idle that follows lets layout bind the
        // grid's view holders.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would fail here as a NullPointerException rather than an assertion.
        View tile = mine.serviceRecycler.findViewHolderForAdapterPosition(position).itemView;
        View tap = tile.findViewById(R.id.iv_discount);
        // the tile's tap target covers the whole tile and can be scrolled onto the screen
        assertTrue(tile.getHeight() > 0);
        assertEquals(tile.getWidth(), tap.getWidth());
        assertEquals(tile.getHeight(), tap.getHeight());
        assertTrue(tap.getGlobalVisibleRect(new Rect()));
        tap.performClick();
        // getNextStartedActivity consumes the intent, so the check after the second tap sees only
        // the points tile's intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui.MyAddressActivity",
                next.getComponent().getClassName());

        // the Points tile opens My points
        View points = mine.serviceRecycler.findViewHolderForAdapterPosition(routes.indexOf("/view/myPoint")).itemView;
        // The points tile is found without scrolling again, so this relies on it already being
        // laid out after the earlier scroll.
        points.findViewById(R.id.iv_discount).performClick();
        assertEquals("com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls for up to 20 s. Each pass sleeps 20 ms and then drains the main looper, so results
     * posted from background work reach the views. If the deadline passes, the final assertion
     * fails the test; a condition that becomes true on the third pass returns after about 60 ms.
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

/*
 * Checks the my-bargains screen's tab fragments against a local backend where setUp has the user
 * sponsor bargain 32. The tests route to the screen through ARouter and take the fragments from
 * the ViewPager's TabPagerAdapter by index: 0 for all, 1 for cutting and 2 for to pay. They then
 * wait for each fragment's dataList or empty view to fill. The second test adds bargain 31, has
 * two other accounts cut it, logs the sponsor back in, and follows the first cutting row's primary
 * button to the order confirmation.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.bargain.ui.MyCutPriceAdapter;
import app.bargain.ui.TabPagerAdapter;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My bargains: a bargain being cut shows under "all" and "cutting", and the "to pay" tab is empty;
 * one cut down to its lowest price offers to buy it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCutPriceActivityTest {
    /**
     * Started per test and stopped in tearDown, so each test sees only bargains sponsored during
     * that test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008107");
        JSONObject form = new JSONObject();
        form.put("activity_id", 32);
        // The reply is unused here, because the bargain only has to exist before the screen loads.
        LocalBackend.post(server, "/v1_activity_bargain/sponsorBargain", form);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsFilterTheUsersBargains() throws InterruptedException {
        ARouter.getInstance().build("/view/myCutPrice").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyCutPriceActivity activity = Robolectric.buildActivity(MyCutPriceActivity.class, intent).setup().get();
        TabPagerAdapter pages = (TabPagerAdapter) activity.viewPager.getAdapter();
        MyCutPriceFragment all = (MyCutPriceFragment) pages.getItem(0);
        MyCutPriceFragment cutting = (MyCutPriceFragment) pages.getItem(1);
        MyCutPriceFragment toPay = (MyCutPriceFragment) pages.getItem(2);
        // Each fragment loads on its own, so the wait covers all three. emptyLayout is tested for
        // null first because the fragment's view may not exist yet.
        waitFor(() -> all.dataList.size() == 1 && cutting.dataList.size() == 1
                && toPay.emptyLayout != null && toPay.emptyLayout.getVisibility() == View.VISIBLE);
        // Bargain 32: spu 4 from 268.00 towards 128.00 in four cuts; the sponsor's first took 35.00.
        assertEquals("233.00", all.dataList.get(0).getMarketingPrice());
        assertEquals(1, cutting.dataList.get(0).getStatus());
    }

    @Test
    public void bargainCutToTheLowestPriceIsBoughtFromTheList() throws Exception {
        // Bargain 31 (199.00 down to 99.00 in three cuts): two friends make the last two cuts.
        JSONObject form = new JSONObject();
        form.put("activity_id", 31);
        // Adding apply_id to the same form turns it into the detail request for this bargain.
        int applyId = LocalBackend.post(server, "/v1_activity_bargain/sponsorBargain", form).getJSONObject("data").getIntValue("apply_id");
        form.put("apply_id", applyId);
        // Each friend's detail request makes one cut, as opening the continue screen does: 165.67
        // - 33.33 leaves 132.34, and the last cut takes the remaining 33.34 down to 99.00.
        for (String friend : new String[]{"13800008108", "13800008109"}) {
            LocalBackend.login(server, friend);
            LocalBackend.post(server, "/v1_activity_bargain/detail", form);
        }
        // Logging the sponsor back in makes the screen list the sponsor's bargains, not the last
        // friend's.
        LocalBackend.login(server, "13800008107");

        ARouter.getInstance().build("/view/myCutPrice").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyCutPriceActivity activity = Robolectric.buildActivity(MyCutPriceActivity.class, intent).setup().get();
        MyCutPriceFragment cutting = (MyCutPriceFragment) ((TabPagerAdapter) activity.viewPager.getAdapter()).getItem(1);
        // Two rows means bargain 32 from setUp and bargain 31, and the test expects bargain 31
        // first.
        waitFor(() -> cutting.dataList.size() == 2);
        // At its lowest price of 99.00 the first row is expected to carry status 6.
        assertEquals(6, cutting.dataList.get(0).getStatus());
        assertEquals("99.00", cutting.dataList.get(0).getMarketingPrice());

        // Measuring and laying out binds the rows, so position 0 has a view holder whose button
        // can be clicked.
        cutting.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cutting.recyclerView.layout(0, 0, 1080, 4000);
        ((MyCutPriceAdapter.MyCutPriceViewHolder) cutting.recyclerView.findViewHolderForAdapterPosition(0)).primaryButton.performClick();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The id must arrive as a long extra. applyId is widened to long for this comparison.
        assertEquals(applyId, confirm.getLongExtra("apply_id", 0));
    }

    /**
     * Polls every 20 ms with the main looper idled, stops after 20 s and fails through assertTrue
     * if the condition never held.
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

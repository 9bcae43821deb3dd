/*
 * Drives the bargain list screen against a local backend in which the logged-in user has just
 * sponsored bargain 31. Each test routes to the list through ARouter, builds the activity from the
 * intent Robolectric recorded, and then polls with waitFor until the backend replies have filled
 * the adapters. Rows are bound by a manual measure and layout before they are read or clicked.
 * setUp must run first, because the tests depend on the router being bound to this application,
 * the server running and applyId holding the new bargain.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.ui.ContinueCutPriceActivity;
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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bargain list: the activities show with the user's own bargain in progress and its cut in the
 * marquee; the row's button continues that bargain. A bargain ordered and not yet paid asks to be
 * paid, in the list's own status codes.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainListActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so no bargain or order carries over between tests.
     */
    private BackendServer server;
    /**
     * Holds the apply_id the backend returned for the bargain sponsored in setUp, which both tests
     * compare against.
     */
    private int applyId;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        // Clearing the static flag lets init run again and bind the router to this test's
        // application instead of skipping.
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008106");
        JSONObject form = new JSONObject();
        form.put("activity_id", 31);
        // Sponsoring before any screen opens means the list loads with this bargain already in
        // progress.
        applyId = LocalBackend.post(server, "/v1_activity_bargain/sponsorBargain", form).getJSONObject("data").getIntValue("apply_id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownBargainContinuesFromTheList() throws InterruptedException {
        ARouter.getInstance().build("/view/bargainList").navigation();
        // navigation() only asks for the activity to start. Building from the recorded intent
        // keeps the route's extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BargainListActivity activity = Robolectric.buildActivity(BargainListActivity.class, intent).setup().get();
        // The list and the marquee have separate adapters, so both counts are awaited together.
        waitFor(() -> activity.adapter.getData().size() == 2 && activity.flipperAdapter.getItemCount() == 1);
        assertEquals(1, activity.adapter.getData().get(0).getStatus());
        // Bargain 31 goes from 199.00 to 99.00 in three cuts, so the first cut of 33.33 gives
        // 199.00 - 33.33 = 165.67.
        assertEquals("165.67", activity.adapter.getData().get(0).getMarketingPrice());
        assertEquals(0, activity.adapter.getData().get(1).getStatus());

        // Measuring 1080 wide and up to 4000 tall and then laying out binds the rows, so
        // findViewHolderForAdapterPosition can return a holder.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_bargain_list_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContinueCutPriceActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra yields 0 when the extra is absent, so this assertion needs the button to
        // pass the sponsored bargain's id.
        assertEquals(applyId, next.getIntExtra("apply_id", 0));
    }

    @Test
    public void unpaidBargainAsksToBePaid() throws Exception {
        LocalBackend.addAddress(server, "13800008106");
        JSONObject activity = new JSONObject();
        activity.put("activity_type", "bargain");
        activity.put("activity_id", 31);
        activity.put("apply_id", applyId);
        JSONObject order = new JSONObject();
        order.put("api_type", 2);
        order.put("sku_id", 201);
        order.put("qty", 1);
        order.put("activity", activity);
        JSONObject reply = LocalBackend.post(server, "/v1_order_index/addOrder", order);
        // Passing msg as the failure text means a rejected order reports the backend's reason, and
        // only code 0 passes.
        assertEquals(reply.getString("msg"), 0, reply.getIntValue("code"));

        ARouter.getInstance().build("/view/bargainList").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BargainListActivity activityScreen = Robolectric.buildActivity(BargainListActivity.class, intent).setup().get();
        waitFor(() -> activityScreen.adapter.getData().size() == 2);
        activityScreen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        activityScreen.recyclerView.layout(0, 0, 1080, 4000);
        View row = activityScreen.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The button text is read through the activity's resources rather than fixed here, while
        // the status label must match the list's own text exactly.
        assertEquals(activityScreen.getString(R.string.pay_now), ((TextView) row.findViewById(R.id.item_bargain_list_btn)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.item_bargain_list_status)).getText().toString());
    }

    /**
     * Polls every 20 ms for up to 20 s and idles the main looper each round so posted callbacks
     * run. The condition is tested before any sleep, and a timeout fails through the final
     * assertTrue.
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

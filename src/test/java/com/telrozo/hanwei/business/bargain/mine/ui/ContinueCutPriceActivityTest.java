/*
 * Plays one bargain from two accounts against a local backend. setUp logs in the sponsor and
 * starts bargain 31, and each test then calls LocalBackend.login for the account it acts as before
 * opening the continue screen through open. The screen's detailBean, adapter and labels are read
 * once waitFor sees them filled. The sponsor's buy button leads to the order confirmation, which
 * is also built from the recorded intent, so the login made just before each open decides whose
 * view the screen loads.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.content.Intent;
import android.os.Looper;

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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Continue a bargain: a friend who opens it cuts the price once more and sees what he cut; the
 * sponsor then sees both cuts and buys at the current price through the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueCutPriceActivityTest {
    private static final String SPONSOR = "13800008104", FRIEND = "13800008105";
    private BackendServer server;
    /**
     * Set in setUp. The unknown-bargain test shifts it before open reads it.
     */
    private int applyId;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, SPONSOR);
        // Bargain 31: spu 2 from 199.00 down to 99.00 in three cuts; the sponsor cuts first.
        JSONObject form = new JSONObject();
        form.put("spu_id", 2);
        form.put("sku_id", 201);
        form.put("activity_id", 31);
        applyId = LocalBackend.post(server, "/v1_activity_bargain/sponsorBargain", form).getJSONObject("data").getIntValue("apply_id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void friendCutsAndSponsorBuysAtTheCurrentPrice() throws Exception {
        LocalBackend.login(server, FRIEND);
        ContinueCutPriceActivity friendView = open(1);
        waitFor(() -> friendView.detailBean != null);
        // The sponsor's cut and the friend's each take 33.33, so 199.00 - 33.33 - 33.33 = 132.34.
        assertEquals("132.34", friendView.detailBean.getBargainInfo().getMarketPrice());
        assertEquals("已帮砍掉33.33元", friendView.priceLabel.getText().toString());

        LocalBackend.login(server, SPONSOR);
        ContinueCutPriceActivity sponsorView = open(0);
        waitFor(() -> sponsorView.detailBean != null && sponsorView.bargainListAdapter.cutItems != null);
        assertEquals(2, sponsorView.bargainListAdapter.cutItems.size());
        // The two cuts of 33.33 add up to the 66.66 shown. The unchanged 132.34 below shows that
        // the sponsor opening the screen does not cut again.
        assertEquals("已砍66.66元", sponsorView.priceText.getText().toString());
        assertEquals("132.34", sponsorView.detailBean.getBargainInfo().getMarketPrice());

        sponsorView.buyButton.performClick();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // apply_id and sku_id are read with getLongExtra, so the screen must put them as long
        // extras, because an int extra would read as the default 0.
        assertEquals(applyId, confirm.getLongExtra("apply_id", 0));
        assertEquals(201L, confirm.getLongExtra("sku_id", 0));
        assertEquals("bargain", confirm.getStringExtra("activity_type"));
        // The order confirmation prices it at the bargain's current price.
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // Waiting on the total's text waits until the confirmation has loaded its price, not just
        // until it was created.
        waitFor(() -> "132.34元".equals(order.totalPayView.getText().toString()));
    }

    @Test
    public void anUnknownBargainShowsTheMessage() throws Exception {
        // Moves the id past the bargain setUp created, so the request names a bargain the backend
        // did not hand out.
        applyId += 1000;
        ContinueCutPriceActivity view = open(0);
        waitFor(() -> view.commonToast != null && "砍价不存在".equals(view.commonToast.textView.getText().toString()));
        // On the error reply the screen shows the toast and leaves detailBean unset.
        assertNull(view.detailBean);
    }

    /**
     * Routes to the continue screen with the current applyId and fromKey as int extras. The tests
     * pass 1 when the friend opens it and 0 for the sponsor, and the recorded intent is built into
     * the activity so these extras arrive.
     */
    private ContinueCutPriceActivity open(int fromKey) {
        ARouter.getInstance().build("/view/continueCut").withInt("apply_id", applyId).withInt("from_key", fromKey).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ContinueCutPriceActivity.class, intent).setup().get();
    }

    /**
     * Polls every 20 ms with the main looper idled each round, gives up after 20 s and fails
     * through assertTrue.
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

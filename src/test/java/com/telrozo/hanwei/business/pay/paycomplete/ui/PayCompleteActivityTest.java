/*
 * Drives the pay result page with Robolectric against a local backend. setUp seeds an address,
 * puts one unit of sku 301 in the cart and orders it, leaving it unpaid. Each test marks it paid,
 * leaves it unpaid, or places a larger order before opening the page. open() passes the order
 * number with a false pay status and key_from_small, so the page learns the outcome by polling the
 * backend; the coupon test routes with a true status instead.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderlist.ui.OrderListActivity;
import com.telrozo.hanwei.business.usercenter.coupon.ui.MyCouponsActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.widget.lotterview.LotteryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CartEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay result page asks the backend for the order's payment: an order nobody paid is reported
 * as failed after the last poll; an order the pay channel marked paid is reported as bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCompleteActivityTest {

    private static final String PHONE = "13800000015";
    private BackendServer server;
    private Store.User user;
    private String ono;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 8);
        address.put("name", "李四");
        address.put("mobile", "13800000015");
        address.put("address", "上海市浦东新区世纪大道2号");
        address.put("is_default", 1);
        user.addresses.add(address);
        JSONObject line = new JSONObject();
        line.put("sku_id", 301);
        line.put("qty", 1);
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject cart = new JSONObject();
        cart.put("goods_info", lines);
        // The order placed below takes what the cart holds, because its form names no sku.
        LocalBackend.post(server, "/v1_cart_index/addCart", cart);
        JSONObject order = new JSONObject();
        order.put("api_type", 1);
        order.put("pay_type", 13);
        // setUp's order is at index 0 of the user's orders.
        ono = LocalBackend.post(server, "/v1_order_index/addOrder", order).getJSONObject("data").getString("ono");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidOrderIsReportedFailedAfterPolling() throws InterruptedException {
        PayCompleteActivity activity = open();
        // Both conditions must hold: at least five polls and a visible error view. At 2 s a poll,
        // the fifth comes near 10 s of main clock, which is about 100 rounds of waitFor.
        waitFor(() -> activity.pollCount >= 5 && activity.errorView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.ac_pay_complete_buy_failed), activity.statusText.getText().toString());
    }

    @Test
    public void paidOrderIsReportedBought() throws InterruptedException {
        // The order is marked paid in the store before the page opens, so the first poll can
        // already find it paid.
        CartEndpoints.markPaid(server, user, ono);
        PayCompleteActivity activity = open();
        // payStatus stays null until a poll answers.
        waitFor(() -> activity.payStatus != null);
        assertEquals(activity.getString(R.string.ac_pay_complete_buy_success), activity.statusText.getText().toString());
    }

    @Test
    public void paidOrderWithALotteryShowsTheEightAwardsAndDraws() throws Exception {
        // The seed's pay lottery draws for orders from 50.00: two towels make 79.80.
        LocalBackend.post(server, "/v1_cart_index/addCart", JSON.parseObject("{\"goods_info\":[{\"sku_id\":301,\"qty\":2}]}"));
        // No api_type is sent here; the order takes the cart's two units and becomes index 1 in
        // the store.
        ono = LocalBackend.post(server, "/v1_order_index/addOrder", JSON.parseObject("{\"pay_type\":13}")).getJSONObject("data").getString("ono");
        CartEndpoints.markPaid(server, user, ono);
        PayCompleteActivity activity = open();
        waitFor(() -> activity.lotteryAwards != null && activity.lotteryDialog.isShowing());
        assertEquals(8, activity.lotteryAwards.size());
        // For these eight awards, indexOfAward(3) must return 3.
        assertEquals(3, activity.indexOfAward(3));

        // The grid's centre draws once; the draw is kept on the order and its points go to the user.
        LotteryView grid = activity.lotteryView;
        // The grid is drawn once into a bitmap of its own size before the tap is sent.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        // Only an ACTION_UP at the grid's centre is sent, with no ACTION_DOWN before it.
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, grid.getWidth() / 2f, grid.getHeight() / 2f, 0));
        JSONObject order = user.orders.getJSONObject(1);
        waitFor(() -> order.containsKey("lottery_draw"));
        // The user starts with 100 points and must end with 100 plus the drawn score; a score of 0
        // leaves exactly 100.
        assertEquals(100 + order.getJSONObject("lottery_draw").getIntValue("score"), user.points);
    }

    @Test
    public void paidOrderGivesItsCouponsAndTheButtonsLeadOn() throws InterruptedException {
        CartEndpoints.markPaid(server, user, ono);
        // Unlike open(), the route passes a true pay status along with the order number.
        ARouter.getInstance().build("/view/payResult").withBoolean("key_pay_status", true).withString("key_pay_ono", ono).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayCompleteActivity activity = Robolectric.buildActivity(PayCompleteActivity.class, intent).setup().get();
        // The coupon dialog's adapter appears some time after the fragment does, so the wait needs
        // both.
        waitFor(() -> gifts(activity) != null && gifts(activity).adapter != null);
        PayResultCouponsReceiveDialogFragment gifts = gifts(activity);
        assertEquals(activity.getString(R.string.ac_pay_complete_buy_success), activity.statusText.getText().toString());
        assertEquals("下单返券满199减20", gifts.adapter.getData().get(0).getCouponName());
        // Coupons owned are counted before receiving, so the later check is relative to this
        // count.
        int owned = user.coupons.size();
        gifts.confirmButton.performClick();
        // The first coupon's status turns 1 once the receive request has answered.
        waitFor(() -> gifts.adapter.getData().get(0).getStatus() == 1);
        assertEquals(owned + 1, user.coupons.size());

        // emptyView is cast to a ViewGroup whose first three children are the buttons clicked
        // below.
        ViewGroup buttons = (ViewGroup) activity.emptyView;
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Each click's intent is taken off the queue by nextStarted, so each assertion sees only
        // the start caused by the click just made.
        buttons.getChildAt(0).performClick();
        assertEquals(MyCouponsActivity.class.getName(), nextStarted().getComponent().getClassName());
        buttons.getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        buttons.getChildAt(2).performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The third button also finishes the page.
        assertTrue(activity.isFinishing());
    }

    private static Intent nextStarted() {
        // Takes the next recorded start and removes it from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static PayResultCouponsReceiveDialogFragment gifts(PayCompleteActivity activity) {
        // Returns the first coupon dialog among the activity's fragments, or null before it is
        // added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayResultCouponsReceiveDialogFragment) {
                return (PayResultCouponsReceiveDialogFragment) fragment;
            }
        }
        return null;
    }

    private PayCompleteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCompleteActivity.class)
                .putExtra("key_pay_ono", ono).putExtra("key_pay_status", false).putExtra("key_from_small", true);
        return Robolectric.buildActivity(PayCompleteActivity.class, intent).setup().get();
    }

    /** Waits with the main clock running, so the page's 2 s polls come due. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 20 s limit counts wall-clock time, not the main looper's clock.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Each 20 ms of sleep moves the main clock 100 ms and runs what falls due, so 20 s of
            // waiting can cover roughly 100 s of the page's time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A condition still false at the deadline fails here with no message.
        assertTrue(condition.getAsBoolean());
    }
}

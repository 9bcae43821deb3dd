package com.telrozo.hanwei.business.order.confirmorder.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling the cart: the confirm page shows the selected goods and the saved address; submitting
 * with WeChat makes the order on the backend (the cart is then empty), asks preparePay for the
 * payment and, back from the unpaid payment, opens the pay result as not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private static final String PHONE = "13800000014";
    private BackendServer server;
    private Store.User user;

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
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", "13800000014");
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        JSONObject line = new JSONObject();
        line.put("sku_id", 101);
        line.put("qty", 2);
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject form = new JSONObject();
        form.put("goods_info", lines);
        LocalBackend.post(server, "/v1_cart_index/addCart", form);
    }

    @After
    public void tearDown() {
        server.stop();
        // Image loads still queued must not reach this test's Glide, whose threads end with it.
        Glide.tearDown();
    }

    @Test
    public void submitMakesTheOrderAndReportsItUnpaid() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("api_type", 1).putExtra("suit_type", 1).putExtra("cart_type", 0);
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        OrderConfirmActivity activity = controller.get();
        waitFor(() -> activity.shopListAdapter.shopList != null && !activity.shopListAdapter.shopList.isEmpty());
        assertEquals("张三", activity.consigneeNameView.getText().toString());
        assertEquals("178.00元", activity.totalPayView.getText().toString());

        // WeChat (13): the app asks preparePay, then hands the order to the WeChat mini program.
        activity.payChannelContainer.getChildAt(0).findViewById(R.id.pay_channel_entry).performClick();
        assertEquals(13, activity.payType);
        activity.submitButton.performClick();
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        waitFor(() -> user.orders.size() == 1 && activity.awaitingPrepay);
        JSONObject order = user.orders.getJSONObject(0);
        assertEquals("178.00", order.getString("total_pay"));
        assertEquals(0, user.cart.size());
        waitFor(() -> ("T" + order.getString("ono")).equals(order.getString("trade_no")));

        controller.pause().resume();
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order.getString("ono"), result.getStringExtra("key_pay_ono"));
        assertFalse(result.getBooleanExtra("key_pay_status", true));
    }

    private static ConfirmAddressDialog addressDialog(OrderConfirmActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmAddressDialog) {
                return (ConfirmAddressDialog) fragment;
            }
        }
        return null;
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

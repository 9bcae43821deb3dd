package com.telrozo.hanwei.business.shoppingcart.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart page lists the user's cart from the backend; deselecting, changing a quantity and
 * deleting a row change the backend cart, and the page shows the new total; settling opens the
 * confirm-order page for the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private static final String PHONE = "13800000013";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        JSONArray lines = new JSONArray();
        lines.add(line(101, 1));
        lines.add(line(301, 2));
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
    public void rowsSelectionQuantityAndDeleteGoThroughTheBackendCart() throws InterruptedException {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> activity.cartData != null && activity.mAdapter.getItemCount() == 4);
        // 89.00 + 2 × 39.90
        assertEquals(activity.getString(R.string.total_price, "168.80"), activity.totalPriceText.getText().toString());

        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        JSONObject cup = cart.getJSONObject(0);
        JSONObject towels = cart.getJSONObject(1);
        activity.mAdapter.checkListener.onCheckChanged(0, cup.getString("cart_seq"), activity.selectAllToggle, 0, 0, 0);
        waitFor(() -> "0".equals(cup.getString("selected"))
                && activity.getString(R.string.total_price, "79.80").equals(activity.totalPriceText.getText().toString()));

        activity.mAdapter.quantityListener.onQuantityChanged(null, 3, towels.getString("cart_seq"), 0, 1, 0);
        waitFor(() -> towels.getIntValue("num") == 3
                && activity.getString(R.string.total_price, "119.70").equals(activity.totalPriceText.getText().toString()));

        activity.mAdapter.deleteListener.onDelete(cup.getString("cart_seq"));
        waitFor(() -> cart.size() == 1 && activity.mAdapter.getItemCount() == 2);

        activity.countText.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent settle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals(1, settle.getIntExtra("api_type", 0));
    }

    private static JSONObject line(long skuId, int qty) {
        JSONObject line = new JSONObject();
        line.put("sku_id", skuId);
        line.put("qty", qty);
        return line;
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

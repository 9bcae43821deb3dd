/*
 * Robolectric tests for the exchange zone, the exchange cart screen BeldaVoListActivity, and the
 * exchange buy button on the goods detail. Each test runs against a fresh LocalBackend with a
 * logged-in user. setUp adds one line of sku 101 with quantity 2 through the backend's add-to-cart
 * request, then appends a sold-out teapot line straight onto the stored user's cart. The tests
 * build activities from recorded intents or without one, poll with waitFor until backend responses
 * land, and then read the activities' fields and views. The stored user's cart and addresses are
 * shared with the backend and get edited and checked in place.
 */
package com.telrozo.hanwei.business.exchangezone.exchangelist.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomExchangeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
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
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange zone: its goods with the exchange list's totals; the exchange list shows the
 * chosen lines and the ones gone out of stock, and sends the chosen ones to the confirm-order page;
 * a goods opened from the zone offers its exchange button where the saved address is delivered to.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeListActivityTest {

    private BackendServer server;
    /**
     * The logged-in user's record in the backend's store, which tests read and change directly
     * instead of through requests.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000091");
        // Looked up by the same phone used to log in, so this is the record that the requests act
        // on.
        user = server.store.usersByPhone.get("13800000091");
        JSONObject line = new JSONObject();
        line.put("sku_id", 101);
        line.put("qty", 2);
        JSONArray goods = new JSONArray();
        goods.add(line);
        JSONObject form = new JSONObject();
        // cart_type 1 is the cart the confirm intent later reports as cart_type 1; the teapot line
        // below stores it as the string "1".
        form.put("cart_type", 1);
        form.put("goods_info", goods);
        // The add must answer with code 0, or every test would start from a cart without the
        // towels.
        assertEquals(0, LocalBackend.post(server, "/v1_cart_index/addCart", form).getIntValue("code"));
        // The teapot was put aside before it sold out.
        JSONObject soldOut = new JSONObject();
        // Written straight into the stored cart, without the add request, so the cart holds a line
        // for goods that are now out of stock.
        soldOut.put("spu_id", 6);
        soldOut.put("sku_id", 601);
        soldOut.put("num", 1);
        soldOut.put("cart_type", "1");
        user.cart.add(soldOut);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chosenExchangeGoodsGoOnToTheOrder() throws InterruptedException {
        ARouter.getInstance().build("/view/exChangeList").navigation();
        // The navigation only records an intent, and the test builds the zone from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExchangeListActivity zone = Robolectric.buildActivity(ExchangeListActivity.class, intent).setup().get();
        waitFor(() -> zone.exchangeAdapter.getData().size() == 3);
        assertEquals("不锈钢保温杯 500ml", zone.exchangeAdapter.getData().get(0).getGoodsName());
        // 178.00 is the zone's exchange total, and the confirm page below must show the same
        // amount.
        assertEquals(zone.getString(R.string.exchange_cart_total, "178.00"), zone.totalPriceText.getText().toString());

        zone.findViewById(R.id.exchange_list_go_cart).performClick();
        Intent cartIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BeldaVoListActivity cart = Robolectric.buildActivity(BeldaVoListActivity.class, cartIntent).setup().get();
        // The towels to exchange, the title of the lines gone invalid, and the teapot.
        waitFor(() -> cart.adapter.getData().size() == 3);
        // Only the towels line counts as selected; the sold-out teapot is listed but not counted.
        assertEquals(1, cart.selectedCount);
        assertEquals(513, cart.selectionState);
        assertEquals(cart.getString(R.string.exchange_cart_settle, 1), cart.settleText.getText().toString());

        cart.settleText.performClick();
        // The start is polled rather than read at once, since it may follow a request.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(4, confirm.getIntExtra("api_type", 0));
        assertEquals(1, confirm.getIntExtra("cart_type", 0));
        // The confirm page settles the exchange cart's towels alone.
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // The total stays at 178.00, so the teapot is not settled along with the towels.
        waitFor(() -> "178.00元".equals(order.totalPayView.getText().toString()));
    }

    @Test
    public void leavingEverythingOutStopsTheOrder() throws InterruptedException {
        // Built without an intent; the screen loads the cart on its own.
        BeldaVoListActivity cart = Robolectric.buildActivity(BeldaVoListActivity.class).setup().get();
        waitFor(() -> cart.adapter.getData().size() == 3);

        // The footer click deselects everything, and the backend then stores "0" in the first
        // line's selected field.
        cart.footerText.performClick();
        // Both values are polled because the change comes back from the backend.
        waitFor(() -> cart.selectionState == 514 && cart.selectedCount == 0);
        assertEquals("0", user.cart.getJSONObject(0).getString("selected"));
        cart.settleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing selected, the settle click starts no activity, and peek returns null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Clearing the invalid lines leaves the towels alone.
        cart.findViewById(R.id.exchange_cart_recycler).measure(0, 0);
        // The recycler is laid out by hand so a holder exists for row 1, the title of the invalid
        // lines, whose clear button gets clicked.
        cart.findViewById(R.id.exchange_cart_recycler).layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView rows = cart.findViewById(R.id.exchange_cart_recycler);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exchange_cart_invalid_clear).performClick();
        // Clearing removes the invalid title and the teapot, which leaves one row and one stored
        // cart line.
        waitFor(() -> cart.adapter.getData().size() == 1);
        assertEquals(1, user.cart.size());
    }

    @Test
    public void exchangeGoodsDeliveredToTheSavedAddressCanBeBought() throws InterruptedException {
        // Only ids and names for province, city and district are set, the delivery region the
        // goods detail checks against.
        JSONObject address = new JSONObject();
        address.put("address_id", 9);
        address.put("province_id", 330000);
        address.put("province_name", "浙江省");
        address.put("city_id", 330100);
        address.put("city_name", "杭州市");
        address.put("district_id", 330106);
        address.put("district_name", "西湖区");
        // Added to the stored user directly, so the goods detail finds a saved address when it
        // loads.
        user.addresses.add(address);
        ExchangeListActivity zone = Robolectric.buildActivity(ExchangeListActivity.class).setup().get();
        waitFor(() -> zone.exchangeAdapter.getData().size() == 3);
        // openGoodsDetail is called with the first exchange goods instead of clicking its row.
        zone.openGoodsDetail(zone.exchangeAdapter.getData().get(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The bottom bar must be the exchange variant and the region stock form must be set before
        // the button means anything.
        waitFor(() -> detail.bottomFragment instanceof GoodsDetailBottomExchangeFragment && detail.getRegionStockForm() != null);
        // Idles once more so anything posted after those two loaded has reached the button.
        shadowOf(Looper.getMainLooper()).idle();
        TextView buy = ((GoodsDetailBottomExchangeFragment) detail.bottomFragment).buyButton;
        assertTrue(buy.isEnabled());
        // The button must be enabled and must not show the no-range status text.
        assertNotEquals(detail.getString(R.string.goods_detail_bottom_status_no_range), buy.getText().toString());
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper between checks, and asserts at the
     * end so a timeout fails the test.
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

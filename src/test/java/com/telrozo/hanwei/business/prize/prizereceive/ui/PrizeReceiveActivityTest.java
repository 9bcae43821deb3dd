/*
 * Tests receiving a prize against a local backend whose store holds the logged-in user. The first
 * test gives the user a default address, opens the prize list through its route and clicks the
 * accept button on the only row. It then confirms the receive screen's dialog and follows the
 * started intents into the order detail, checking the order the store recorded. The second test
 * opens the receive screen directly for an award taken from the backend, with no address saved,
 * and checks that submitting creates neither a dialog nor an order. Each screen is built from the
 * intent Robolectric recorded, and waitFor idles the main looper until replies arrive.
 */
package com.telrozo.hanwei.business.prize.prizereceive.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.ui.ConfirmAddressDialog;
import com.telrozo.hanwei.business.order.orderdetail.ui.OrderDetailActivity;
import com.telrozo.hanwei.business.prize.prizelist.ui.PrizeListActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CartEndpoints;
import backend.Store;

import com.alibaba.android.arouter.launcher.ARouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Prizes: the list of the user's prizes opens the receive screen, which takes the default
 * address; confirming it turns the prize into a paid order that the order detail opens with.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeReceiveActivityTest {

    private static final String PHONE = "13800000081";
    /**
     * Started and stopped around every test, so each test begins with the backend's seeded store.
     */
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        // The store's own record of the user, so the test can add addresses and read orders
        // directly.
        user = server.store.usersByPhone.get(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receivedPrizeBecomesAnOrder() throws InterruptedException {
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "建国路1号");
        address.put("full_address", "北京市朝阳区建国路1号");
        // Marked default so the receive screen picks it up without a choice from the user. Its id
        // 7 is what addressId is expected to hold.
        address.put("is_default", 1);
        // Added to the store before any screen opens, so the receive screen's address request
        // finds it.
        user.addresses.add(address);

        ARouter.getInstance().build("/view/myAwardList").navigation();
        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrizeListActivity list = Robolectric.buildActivity(PrizeListActivity.class, listIntent).setup().get();
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("明前龙井 250g", list.adapter.getData().get(0).getGoodsName());
        RecyclerView rows = list.recyclerView;
        // A measure spec of 0 is unspecified. This measure and layout pass, done after the data
        // arrives, gives row 0 a view holder to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_item_prize_accept).performClick();

        Intent receiveIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrizeReceiveActivity receive = Robolectric.buildActivity(PrizeReceiveActivity.class, receiveIntent).setup().get();
        // prizeBean becomes non-null once the prize details have loaded. The address fields are
        // checked only after that point.
        waitFor(() -> receive.prizeBean != null);
        assertEquals(7, receive.addressId);
        assertEquals("张三", receive.receiverNameText.getText().toString());
        assertEquals(View.VISIBLE, receive.selectedAddressLayout.getVisibility());

        receive.findViewById(R.id.tvPrizeSubmit).performClick();
        // The confirm dialog is added asynchronously and its view is created later, so both are
        // awaited before the click.
        waitFor(() -> dialog(receive) != null && dialog(receive).getView() != null);
        dialog(receive).getView().findViewById(R.id.tv_confirm).performClick();

        // The order is created on the server's thread, so the store's list is polled until it
        // appears.
        waitFor(() -> user.orders.size() == 1);
        JSONObject order = user.orders.getJSONObject(0);
        assertEquals(CartEndpoints.STATUS_PAID, order.getIntValue("status"));
        // The prize order costs nothing, so its total is 0.00.
        assertEquals("0.00", order.getString("total_pay"));
        assertEquals("北京市朝阳区建国路1号", order.getJSONObject("consignee").getString("address"));
        // The detail screen starts only after the order reply arrives, so the test waits for the
        // started intent instead of reading it at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getString("ono"), detail.getStringExtra("ono"));
        // The order detail shows the prize's order, paid and bound for the chosen address.
        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        waitFor(() -> shown.orderDetail != null);
        assertEquals(order.getString("ono"), shown.orderNoText.getText().toString());
        assertEquals("张三", shown.consigneeNameText.getText().toString());
    }

    @Test
    public void withoutAnAddressNothingIsOrdered() throws Exception {
        // The award comes from the backend's own list, so its apply_id belongs to this user's
        // prize. No address is added in this test.
        JSONObject prize = LocalBackend.post(server, "/v1_activity_lottery/userLotteryAward", new JSONObject())
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrizeReceiveActivity.class)
                .putExtra("apply_id", prize.getIntValue("apply_id")).putExtra("sku_id", 401L);
        PrizeReceiveActivity receive = Robolectric.buildActivity(PrizeReceiveActivity.class, intent).setup().get();
        waitFor(() -> receive.prizeBean != null);
        assertEquals(View.VISIBLE, receive.emptyAddressLayout.getVisibility());

        receive.findViewById(R.id.tvPrizeSubmit).performClick();
        // A single idle runs the click's immediate work. The assertions then expect no dialog and
        // no order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialog(receive));
        assertEquals(0, user.orders.size());
    }

    /**
     * Returns the first ConfirmAddressDialog the fragment manager holds, or null while none has
     * been shown.
     */
    private static ConfirmAddressDialog dialog(PrizeReceiveActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmAddressDialog) {
                return (ConfirmAddressDialog) fragment;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Same polling as in the other tests: up to 20 s in 20 ms rounds, each idling the main
        // looper, then a final assertion.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

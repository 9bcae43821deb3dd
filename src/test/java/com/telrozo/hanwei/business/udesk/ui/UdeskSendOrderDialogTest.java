/*
 * Opens the customer-service chat with a single navigation entry, taps it, and checks that the
 * send-order dialog lists the orders the local backend holds for the logged-in user. setUp starts
 * the backend, logs in and seeds one order with an empty item list straight into the store. Each
 * test opens the dialog through openMyOrders and then waits with waitFor, because the order list
 * arrives asynchronously. findButton walks the chat window's view tree to find the menu entry by
 * its text.
 */
package com.telrozo.hanwei.business.udesk.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.udesk.UdeskSDKManager;
import com.aldetec.udesk.activity.UdeskChatActivity;
import com.aldetec.udesk.model.NavigationMode;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;
import com.telrozo.hanwei.business.udesk.IUdeskManager;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the customer-service chat the "my orders" menu opens the send-order dialog, which lists the
 * user's orders from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class UdeskSendOrderDialogTest {
    private static final String PHONE = "13800004444";
    /**
     * Started and seeded in setUp and stopped in tearDown, so each test sees exactly the one
     * seeded order.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        // new JSONObject(true) keeps the keys in insertion order.
        JSONObject order = new JSONObject(true);
        order.put("ono", "HW1001");
        order.put("osl_seq", "S1001");
        // The first test needs no goods, so the list starts empty; the second test appends one
        // goods to it.
        order.put("item_list", new JSONArray());
        // Added straight to the store after login, so the order belongs to this user without a
        // request.
        server.store.userFor(PHONE).orders.add(order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myOrdersMenuListsTheUsersOrders() throws InterruptedException {
        UdeskSendOrderDialog dialog = openMyOrders();

        // Exactly one order, the seeded one.
        waitFor(() -> dialog.mOrderLists.size() == 1);
        assertEquals("S1001", dialog.mOrderLists.get(0).getOslSeq());
        // mEmpty is hidden once at least one order is listed.
        assertEquals(View.GONE, dialog.mEmpty.getVisibility());
    }

    @Test
    public void anOrderIsListedWithTheNamesOfItsGoodsSpecs() throws InterruptedException {
        JSONObject spec = new JSONObject();
        spec.put("spec_group_name", "颜色");
        spec.put("spec_name", "红色");
        JSONArray specs = new JSONArray();
        specs.add(spec);
        JSONObject goods = new JSONObject();
        goods.put("goods_name", "杯子");
        goods.put("spec_value", specs);
        // Appended to the seeded order's live item_list before the dialog opens, so the first
        // reply already carries the goods.
        server.store.userFor(PHONE).orders.getJSONObject(0).getJSONArray("item_list").add(goods);
        UdeskSendOrderDialog dialog = openMyOrders();

        // Waits for row 0 to be laid out, not just for the data, since the text is read from its
        // view.
        waitFor(() -> dialog.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        TextView shown = dialog.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_title);
        // Only spec_name is formatted into rma_params; spec_group_name does not appear in the
        // shown text.
        assertEquals(dialog.getString(R.string.rma_params, "红色"), shown.getText().toString());
    }

    /**
     * Depth-first search that returns the first Button whose text equals text, or null when none
     * matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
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

    /** Opens the chat with its 我的订单 menu and taps it: the send-order dialog it shows. */
    private static UdeskSendOrderDialog openMyOrders() {
        // The navigation list is set before entryChat, so the chat built next shows only this
        // entry.
        HwUdeskManager udesk = HwUdeskManager.getInstance();
        udesk.setNavigationModeList(Collections.singletonList(new NavigationMode("我的订单", IUdeskManager.NavigationModeMyOrder)));
        UdeskSDKManager.getInstance().entryChat(RuntimeEnvironment.getApplication(), udesk.initUdeskConfigBuilder().build(), "1");
        // The chat activity is built directly rather than from a started Intent.
        UdeskChatActivity chat = Robolectric.buildActivity(UdeskChatActivity.class).setup().get();

        // Idling lets the dialog's fragment transaction commit before the fragments are read.
        findButton(chat.getWindow().getDecorView(), "我的订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment as the dialog, so no other fragment may be added to this
        // activity before it.
        return (UdeskSendOrderDialog) chat.getSupportFragmentManager().getFragments().get(0);
    }
}

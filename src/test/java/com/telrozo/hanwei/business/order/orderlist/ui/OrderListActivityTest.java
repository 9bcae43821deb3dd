/*
 * Runs the order list screen against a local backend started for each test, with the store's data
 * set up directly. setUp logs a user in, gives them an address and places twelve orders with the
 * same form, then marks the two oldest paid, so the tabs hold known counts: 10 unpaid, 2 awaiting
 * shipment, none completed. Each test opens the screen through its router path and then polls with
 * waitFor, which idles the main looper so backend answers reach the fragments. The assertions read
 * either the fragments' loaded orders and views or the orders kept in the backend's store.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderdetail.ui.OrderDetailActivity;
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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CartEndpoints;
import backend.Store;
import orderlist.adapter.OrderItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order list: its tabs show the user's orders by status, ten a page; cancelling an unpaid
 * order from the list closes it on the backend; a row opens the order's detail by its number; a
 * rebound row shows no spec or name of the order it showed before.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    private static final String PHONE = "13800000015";
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps a static flag that makes init do nothing once it has run; clearing it by
        // reflection lets init run again for this test's application instead of being skipped
        // after an earlier test.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        // The same user object the store keeps, so later edits to its orders are what the backend
        // serves.
        user = server.store.usersByPhone.get(PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        // The address is in place before any order is placed below.
        user.addresses.add(address);
        // Twelve orders bought at once; the first two are paid and wait to ship.
        for (int i = 0; i < 12; i++) {
            buyNow();
        }
        // The store keeps orders in the order they were placed, so indexes 0 and 1 are the two
        // oldest orders.
        CartEndpoints.markPaid(server, user, user.orders.getJSONObject(0).getString("ono"));
        CartEndpoints.markPaid(server, user, user.orders.getJSONObject(1).getString("ono"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsShowOrdersByStatusTenAPage() throws InterruptedException {
        OrderListActivity activity = open();
        // All twelve orders exist but a page holds ten, so the first tab stops at 10.
        waitFor(() -> activity.allFragment.orders.size() == 10);
        // Twelve orders less the two paid leave exactly ten unpaid, one full page.
        waitFor(() -> activity.pendingFragment.orders.size() == 10);
        waitFor(() -> activity.shippedFragment.orders.size() == 2);
        waitFor(() -> activity.completedFragment.emptyLayout.getVisibility() == View.VISIBLE);
        // The two paid orders carry status code 30 in the list's model.
        assertEquals(30, activity.shippedFragment.orders.get(0).getApiStatusCode());

        // Scrolling to the end of the first tab asks for page 2: the last two orders.
        activity.allFragment.loadMoreHelper.onLoadMore(activity.allFragment.refreshLayout);
        // Page 2 brings the remaining 2, giving 12; the list runs newest first, so the oldest
        // order, index 0 in the store, is last at position 11.
        waitFor(() -> activity.allFragment.orders.size() == 12);
        assertEquals(user.orders.getJSONObject(0).getString("ono"), activity.allFragment.orders.get(11).getOno());
    }

    @Test
    public void marketingFilterReloadsTheVisibleTab() throws InterruptedException {
        OrderListActivity activity = open();
        waitFor(() -> activity.allFragment.orders.size() == 10);
        // The marketing filter's options arrive from the backend; three are expected before one is
        // chosen.
        waitFor(() -> activity.multiSelectTag.adapter != null && activity.multiSelectTag.adapter.getItemCount() == 3);

        // Option 1 is the pre-sale type (14): none of the orders is one, so the tab shows its empty view.
        activity.multiSelectTag.listener.onSelectChanged(java.util.Collections.singletonList(1));
        assertEquals(14, activity.marketingCode);
        waitFor(() -> activity.allFragment.emptyLayout.getVisibility() == View.VISIBLE);

        // No option: the filter is cleared and the orders come back (once the pull-to-refresh
        // header has closed, as a user's second tap would find it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty selection is what clears the filter.
        activity.multiSelectTag.listener.onSelectChanged(new java.util.ArrayList<>());
        waitFor(() -> activity.allFragment.refreshLayout.getVisibility() == View.VISIBLE && activity.allFragment.orders.size() == 10);
    }

    @Test
    public void cancelClosesTheUnpaidOrder() throws InterruptedException {
        OrderListActivity activity = open();
        OrderListFragment pending = activity.pendingFragment;
        // The to-pay tab starts with all ten unpaid orders.
        waitFor(() -> pending.orders.size() == 10);
        String ono = pending.orders.get(0).getOno();
        RecyclerView list = pending.getView().findViewById(R.id.recyclerView);
        OrderItemAdapter.OrderItemViewHolder row = (OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // On an unpaid row the primary button opens a confirm dialog rather than cancelling at
        // once.
        row.primaryButton.performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        // The dialog's cancel-side view carries the cancel-order label, so clicking it is what
        // confirms the cancellation.
        android.widget.TextView cancelOrder = dialog(activity).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.order_list_btn_cancel_order), cancelOrder.getText().toString());
        cancelOrder.performClick();

        // Status 110 is read from the backend's own copy of the order, not from the screen.
        waitFor(() -> order(ono).getIntValue("status") == 110);
        // The tab reloads: the closed order has left the to-pay list.
        waitFor(() -> pending.orders.size() == 9);
    }

    @Test
    public void rowOpensTheOrderDetail() throws InterruptedException {
        OrderListActivity activity = open();
        waitFor(() -> activity.allFragment.orders.size() == 10);
        RecyclerView list = activity.allFragment.getView().findViewById(R.id.recyclerView);
        OrderItemAdapter.OrderItemViewHolder row = (OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(0);
        row.itemLayout.performClick();
        // Robolectric records the intent the click started without launching that activity, so its
        // target and extras can be checked here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.allFragment.orders.get(0).getOno(), next.getStringExtra("ono"));
    }

    @Test
    public void aComboWithoutSuitInfoKeepsNoSpecOrNameOfTheRowBefore() throws Exception {
        // Every order so far is a single gift box with its suit info.
        for (int i = 0; i < user.orders.size(); i++) {
            // Each order's first item is turned into a combo (kind 2) whose suit info supplies the
            // spec shown in the row.
            JSONObject item = user.orders.getJSONObject(i).getJSONArray("item_list").getJSONObject(0);
            item.put("kind", 2);
            JSONObject suit = new JSONObject();
            suit.put("goods_name", "礼盒甲");
            suit.put("goods_attr", "规格：红色");
            item.put("suit_info", suit);
        }
        OrderListActivity activity = open();
        waitFor(() -> activity.allFragment.orders.size() == 10);
        RecyclerView list = activity.allFragment.getView().findViewById(R.id.recyclerView);
        OrderItemAdapter.OrderItemViewHolder row = (OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("规格：红色", row.skuSpecText.getText().toString());

        // A new combo with neither suit info nor a name comes first after a pull.
        buyNow();
        // The order just placed is appended last in the store, and shows first in the list.
        JSONObject newest = user.orders.getJSONObject(user.orders.size() - 1);
        newest.getJSONArray("item_list").getJSONObject(0).put("kind", 2);
        // Clearing the item's own name leaves the row nothing of its own to show for name or spec.
        newest.getJSONArray("item_list").getJSONObject(0).put("goods_name", "");
        // autoRefresh returns false when no refresh starts, which would leave the wait below to
        // time out.
        assertTrue(activity.allFragment.refreshLayout.autoRefresh());
        waitFor(() -> activity.allFragment.orders.size() == 10
                && newest.getString("ono").equals(activity.allFragment.orders.get(0).getOno()));
        // Lets the RecyclerView rebind its rows, so position 0 is the holder reused for the new
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        OrderItemAdapter.OrderItemViewHolder first = (OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("", first.skuSpecText.getText().toString());
        assertEquals("", first.goodsNameView.getText().toString());
    }

    private OrderListActivity open() {
        // Going through the router and taking the intent it started gives the activity the same
        // extras and target the app would use.
        ARouter.getInstance().build("/view/orderList").withInt("order_list_type", 0).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    private void buyNow() throws IOException {
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 1);
        form.put("pay_type", 13);
        // A non-zero code fails setup at once instead of leaving fewer orders than the tests count
        // on.
        assertEquals(0, LocalBackend.post(server, "/v1_order_index/addOrder", form).getIntValue("code"));
    }

    private JSONObject order(String ono) {
        for (int i = 0; i < user.orders.size(); i++) {
            if (ono.equals(user.orders.getJSONObject(i).getString("ono"))) {
                return user.orders.getJSONObject(i);
            }
        }
        // No order in the store has that number.
        return null;
    }

    private static ConfirmDialogFragment dialog(OrderListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        // No dialog is showing yet; waitFor keeps polling until one is added.
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // Polls every 20 ms for up to 20 seconds, idling the main looper each round so callbacks
        // posted by backend responses run on it.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is read once more after the loop, so a timeout fails here with the test's
        // own condition still false.
        assertTrue(condition.getAsBoolean());
    }
}

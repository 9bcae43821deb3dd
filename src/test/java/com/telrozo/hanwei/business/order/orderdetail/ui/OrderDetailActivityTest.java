/*
 * Checks the order detail page against a local backend started for each test, reading both its
 * views and the orders the store saved. setUp places a buy-now order of two items that is paid and
 * shipped, so it sits at index 0 of the user's orders; tests that place another order find it at
 * index 1. Tests open the page by intent or by its route, click its action buttons and answer
 * dialogs found through the fragment manager. Then waitFor polls until the store and the status
 * text change.
 */
package com.telrozo.hanwei.business.order.orderdetail.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.ui.SelectAfterMarketTypeActivity;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.order.orderdetail.model.ShopListItemBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.CartEndpoints;
import backend.OrderEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order detail of a shipped order shows its status, consignee and goods; it offers after-sale;
 * confirming receipt signs the order on the backend and the page shows it signed. An unpaid order,
 * opened by its route, pays again (WeChat, left unpaid) or is cancelled. An order of two goods from
 * the cart draws both goods rows on a 360x640dp screen, and the page scrolls down to them. An order
 * paid partly with points shows them, and its cost rows add up to what it pays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private static final String PHONE = "13800000016";
    private BackendServer server;
    private Store.User user;
    /**
     * The shipped order placed in setUp.
     */
    private String ono;

    @Before
    public void setUp() throws Exception {
        // Resets ARouter's static init flag so that init runs again for this test's application.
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
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        // Quantity 2 and no points; the after-sale and receipt checks all act on this order.
        ono = buyNow(2, 0);
        CartEndpoints.markPaid(server, user, ono);
        OrderEndpoints.ship(server, user, ono, "SF1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Buys qty of sku 101 now (WeChat pay), paying credit hundredths of points; returns the order's ono. */
    private String buyNow(int qty, int credit) throws Exception {
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", qty);
        form.put("pay_type", 13);
        form.put("credit", credit);
        return LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
    }

    @Test
    public void showsTheShippedOrderAndConfirmsReceipt() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ono", ono).putExtra("osl_seq", ono);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // orderDetail is filled only once the backend's reply is handled, so the views are read
        // after this wait.
        waitFor(() -> activity.orderDetail != null);
        assertEquals("已发货", activity.statusNameText.getText().toString());
        assertEquals("张三", activity.consigneeNameText.getText().toString());
        assertEquals(ono, activity.orderNoText.getText().toString());
        String goodsName = user.orders.getJSONObject(0).getJSONArray("item_list").getJSONObject(0).getString("goods_name");
        boolean listed = false;
        // Any row of item type 3 with this goods name and quantity 2 sets listed; other rows leave
        // it as it was, because of the |=.
        for (ShopListItemBean item : activity.itemAdapter.items) {
            listed |= item.getItemType() == 3 && goodsName.equals(item.getGoodsName()) && item.getQty() == 2;
        }
        assertTrue(listed);

        // A shipped order offers after-sale (the type choice for its number) beside confirm receipt.
        activity.primaryActionButton.performClick();
        // The after-sale activity is recorded rather than started, so its class and osl_seq extra
        // are checked on the recorded intent.
        Intent afterSale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectAfterMarketTypeActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals(ono, afterSale.getStringExtra("osl_seq"));
        // For a shipped order the secondary button opens the confirm dialog.
        activity.secondaryActionButton.performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        // The button that confirms receipt is the one labelled so.
        TextView receipt = dialog(activity).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.string_detail_confirm_receipt_sure), receipt.getText().toString());
        receipt.performClick();
        // The store is checked first, then the page is expected to refresh its status text from
        // the new state.
        waitFor(() -> user.orders.getJSONObject(0).getIntValue("status") == OrderEndpoints.STATUS_SIGNED);
        waitFor(() -> "已签收".equals(activity.statusNameText.getText().toString()));
    }

    @Test
    public void orderOpenedByItsNumberAloneConfirmsReceipt() throws InterruptedException {
        // Only "ono" is passed, with no "osl_seq", and confirming receipt must still reach the
        // backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ono", ono);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.orderDetail != null);
        activity.secondaryActionButton.performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).getView().findViewById(R.id.tv_dialog_cancel).performClick();
        waitFor(() -> user.orders.getJSONObject(0).getIntValue("status") == OrderEndpoints.STATUS_SIGNED);
    }

    @Test
    public void unpaidOrderPaysAgainOrIsCancelled() throws Exception {
        // This order lands at index 1 of the user's orders, after setUp's order, and stays unpaid.
        String unpaid = buyNow(1, 0);
        ARouter.getInstance().build("/view/orderDetail").withString("ono", unpaid).withString("osl_seq", unpaid).navigation();
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OrderDetailActivity activity = controller.get();
        waitFor(() -> activity.orderDetail != null);
        assertEquals("待付款", activity.statusNameText.getText().toString());

        // Pay again: the channels come from the backend; WeChat unpaid on return shows the unpaid result.
        activity.secondaryActionButton.performClick();
        // optionDialog lists the pay channels the backend returned, two here.
        waitFor(() -> activity.optionDialog != null && activity.optionDialog.isShowing());
        LinearLayoutCompat channels = activity.optionDialog.findViewById(R.id.pay_list);
        assertEquals(2, channels.getChildCount());
        channels.getChildAt(0).findViewById(R.id.rl_pay_list_item_bg).performClick();
        // Pause then resume acts as returning from WeChat, and the result page is opened on resume
        // with the unpaid outcome.
        controller.pause().resume();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(unpaid, result.getStringExtra("key_pay_ono"));
        // Reading with a default of true means the check passes only if the extra is present and
        // false.
        assertFalse(result.getBooleanExtra("key_pay_status", true));

        // On an unpaid order the primary button offers cancellation; the dialog's tv_dialog_cancel
        // view is the cancel-order action, as its label check shows.
        activity.primaryActionButton.performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        TextView cancelOrder = dialog(activity).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.string_detail_cancel_order), cancelOrder.getText().toString());
        cancelOrder.performClick();
        waitFor(() -> user.orders.getJSONObject(1).getIntValue("status") == OrderEndpoints.STATUS_CANCELLED);
        waitFor(() -> "已取消".equals(activity.statusNameText.getText().toString()));
    }

    @Test
    public void pointsTheOrderUsedShowAndItsRowsAddUpToThePay() throws Exception {
        // The order of setUp used none of the new user's 100 points; this one pays 50 of its 178.00 with them.
        String withPoints = buyNow(2, 5000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ono", withPoints).putExtra("osl_seq", withPoints);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.orderDetail != null);
        // 5000 hundredths are 50 points, shown as "50".
        assertEquals("50", activity.usePointsText.getText().toString());
        BigDecimal rows = BigDecimal.ZERO;
        for (OrderDetailBean.PayDetailBean row : activity.payDetailAdapter.payDetails) {
            // Each row's value must parse as a decimal once "¥" is removed; "¥178.00", for
            // example, becomes 178.00.
            rows = rows.add(new BigDecimal(row.getValue().replace("¥", "")));
        }
        assertEquals("128.00", activity.totalPayText.getText().toString());
        // BigDecimal equality also compares scale, so the rows must add up to exactly 128.00,
        // which is 178.00 less the 50 paid in points; a sum of 128.0 would fail.
        assertEquals(new BigDecimal("128.00"), rows);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoGoodsOrderShowsItsGoodsAndScrolls() throws Exception {
        // Both goods go into the cart first; addOrder is then called without a sku, and the
        // order's item_list is expected to hold both.
        JSONArray lines = new JSONArray();
        for (int skuId : new int[]{101, 201}) {
            JSONObject line = new JSONObject();
            line.put("sku_id", skuId);
            line.put("qty", 1);
            lines.add(line);
        }
        JSONObject cart = new JSONObject();
        cart.put("goods_info", lines);
        LocalBackend.post(server, "/v1_cart_index/addCart", cart);
        JSONObject form = new JSONObject();
        form.put("api_type", 1);
        form.put("pay_type", 13);
        String twoGoods = LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
        ARouter.getInstance().build("/view/orderDetail").withString("ono", twoGoods).withString("osl_seq", twoGoods).navigation();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.orderDetail != null);
        RecyclerView goods = activity.findViewById(R.id.rv_order_detail_shop_list);
        // The scroll view is taken as the grandparent of the order-number text, as the cast
        // assumes.
        NestedScrollView page = (NestedScrollView) activity.findViewById(R.id.tv_order_detail_order_no).getParent().getParent();
        // On a 360x640dp screen the page is taller than the window, so it can scroll down.
        assertTrue(page.canScrollVertically(1));

        // Each of the two goods is drawn with its name once the page is scrolled to its row.
        JSONArray bought = user.orders.getJSONObject(1).getJSONArray("item_list");
        assertEquals(2, bought.size());
        for (int i = 0; i < bought.size(); i++) {
            String name = bought.getJSONObject(i).getString("goods_name");
            boolean drawn = false;
            // Only rows the list has attached are searched, and only goods rows have a name text
            // to match.
            for (int row = 0; row < goods.getChildCount(); row++) {
                RecyclerView.ViewHolder holder = goods.getChildViewHolder(goods.getChildAt(row));
                TextView nameText = holder instanceof OrderDetailActivity.OrderItemAdapter.GoodsViewHolder
                        ? ((OrderDetailActivity.OrderItemAdapter.GoodsViewHolder) holder).goodsNameText : null;
                if (nameText != null && nameText.getText().toString().contains(name)) {
                    // Scrolls so that the row's top, goods.getTop() plus the row's offset inside
                    // the list, meets the top of the page, then idles the looper so the scroll
                    // takes effect before getGlobalVisibleRect checks that part of the name is on
                    // screen.
                    page.scrollTo(0, goods.getTop() + holder.itemView.getTop());
                    shadowOf(Looper.getMainLooper()).idle();
                    drawn |= nameText.getGlobalVisibleRect(new Rect());
                }
            }
            assertTrue(name, drawn);
        }
    }

    /**
     * Returns the first ConfirmDialogFragment in the activity's fragment manager, or null when
     * none is shown.
     */
    private static ConfirmDialogFragment dialog(OrderDetailActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms for up to 20 s with the main looper idled each round, so async replies are
     * delivered; a condition still false at the deadline fails the final assert.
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

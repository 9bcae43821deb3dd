/*
 * Drives the customised-order list screen against a local backend started fresh for each test,
 * then checks both the screen and the backend's stored orders. setUp logs a user in, gives them an
 * address and places one order that is paid, split into two sub-orders and shipped on its first
 * (ono + "-S1"), so the second (ono + "-S2") is left waiting. Each test opens the screen through
 * its ARouter route or an intent, digs through nested RecyclerViews to a row, clicks, and then
 * polls with waitFor until the store or the views change. The dialog helper finds shown dialogs
 * through the fragment manager, and tearDown stops the server.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.function.BooleanSupplier;

import app.shop.main.business.order.customize.ui.CustomizeSonOrderListAdapter;
import backend.BackendServer;
import backend.CartEndpoints;
import backend.CustomizeOrderEndpoints;
import backend.OrderEndpoints;
import backend.Store;
import orderlist.adapter.OrderItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A customised order with two deliveries: the list shows it with its sub-orders; the shipped one
 * is signed for, the other's package renamed; an empty name is refused. The unpaid tab lists only
 * unpaid customised orders; one is paid through WeChat (the result page follows), one cancelled.
 * A delivery not yet shipped moves to a day picked within the 60 days offered.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeOrderListActivityTest {

    /**
     * Phone number the user logs in with; it is also the key into the store's usersByPhone map and
     * the address's mobile.
     */
    private static final String PHONE = "13800000033";
    private BackendServer server;
    /**
     * The store's own record for the logged-in user, read directly to check what the backend
     * saved.
     */
    private Store.User user;
    /**
     * Number of the customised order placed in setUp; its sub-orders are this number plus "-S1"
     * and "-S2".
     */
    private String ono;

    @Before
    public void setUp() throws Exception {
        // Clears ARouter's static init flag through reflection so the init call below runs again
        // for this test's application rather than keeping routing state from an earlier test.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        // Order matters here: the server has to run before login, and the user record is fetched
        // only after it.
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        // The address is added straight to the store, bypassing the API, before any order is
        // placed.
        user.addresses.add(address);
        ono = buyNow();
        // The order is paid, then made customised with two deliveries, and only then is the first
        // delivery shipped with tracking number "SF2001"; shipping names a sub-order that exists
        // only after the step before.
        CartEndpoints.markPaid(server, user, ono);
        CustomizeOrderEndpoints.makeCustomized(server, user, ono, 2);
        CustomizeOrderEndpoints.ship(server, user, ono + "-S1", "SF2001");
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test starts from a new one.
        server.stop();
    }

    @Test
    public void signsADeliveryAndRenamesThePackage() throws InterruptedException {
        // Robolectric records the started activity instead of launching it, so the test waits for
        // the route to record its intent and then builds the activity from that intent.
        ARouter.getInstance().build("/view/customizeOrderList").navigation();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CustomizeOrderListActivity activity = Robolectric.buildActivity(CustomizeOrderListActivity.class, intent).setup().get();
        CustomizeOrderListFragment all = activity.allFragment;
        // The all-orders tab loads asynchronously; the wait holds until its single order has
        // arrived.
        waitFor(() -> all.orderList.size() == 1);
        RecyclerView list = all.getView().findViewById(R.id.rv_order_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        CustomizeOrderListFragment.OrderListAdapter.OrderViewHolder row =
                (CustomizeOrderListFragment.OrderListAdapter.OrderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(ono, row.tvOrderNo.getText().toString());
        RecyclerView sons = row.sonList;
        waitFor(() -> sons.findViewHolderForAdapterPosition(0) != null);
        // Three nested lists: the order row holds sonList, whose first row holds sonRecyclerView
        // with one row per sub-order, the shipped one at 0 and the waiting one at 1.
        RecyclerView subs = ((CustomizeOrderListFragment.SonOrderListAdapter.SonOrderViewHolder) sons.findViewHolderForAdapterPosition(0)).sonRecyclerView;
        waitFor(() -> subs.findViewHolderForAdapterPosition(1) != null);
        CustomizeSonOrderListAdapter.SonViewHolder shipped = (CustomizeSonOrderListAdapter.SonViewHolder) subs.findViewHolderForAdapterPosition(0);
        CustomizeSonOrderListAdapter.SonViewHolder waiting = (CustomizeSonOrderListAdapter.SonViewHolder) subs.findViewHolderForAdapterPosition(1);
        assertEquals("已发货", shipped.statusText.getText().toString());
        assertEquals("待发货", waiting.statusText.getText().toString());

        shipped.confirmButton.performClick();
        waitFor(() -> dialog(activity, ConfirmDialogFragment.class) != null && dialog(activity, ConfirmDialogFragment.class).getView() != null);
        dialog(activity, ConfirmDialogFragment.class).getView().findViewById(R.id.tv_dialog_confirm).performClick();
        // This is the live array inside the store, so the polls below see the backend's writes as
        // soon as the requests are handled.
        JSONArray stored = user.orders.getJSONObject(0).getJSONArray("subs");
        waitFor(() -> stored.getJSONObject(0).getIntValue("status") == 50);

        waiting.nameButton.performClick();
        waitFor(() -> dialog(activity, ModifyNutritionNameDialog.class) != null
                && "营养包2".equals(dialog(activity, ModifyNutritionNameDialog.class).nameInput.getText().toString()));
        ModifyNutritionNameDialog rename = dialog(activity, ModifyNutritionNameDialog.class);
        // With an empty name the complete button must leave the stored name unchanged; the check
        // runs right after the click, without a wait.
        rename.nameInput.setText("");
        rename.getView().findViewById(R.id.complete).performClick();
        assertEquals("营养包2", stored.getJSONObject(1).getString("np_name"));
        // A non-empty name is then sent, and the wait holds until the store has it.
        rename.nameInput.setText("宝宝的营养包");
        rename.getView().findViewById(R.id.complete).performClick();
        waitFor(() -> "宝宝的营养包".equals(stored.getJSONObject(1).getString("np_name")));
    }

    @Test
    public void movesTheDeliveryDayOfAWaitingDelivery() throws Exception {
        ARouter.getInstance().build("/view/customizeOrderList").navigation();
        CustomizeOrderListActivity activity = Robolectric.buildActivity(CustomizeOrderListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitingRow(activity).timeButton.performClick();
        waitFor(() -> dialog(activity, ConfirmDeliveryTimeDialog.class) != null && dialog(activity, ConfirmDeliveryTimeDialog.class).confirmButton != null);
        ConfirmDeliveryTimeDialog time = dialog(activity, ConfirmDeliveryTimeDialog.class);
        time.confirmButton.performClick();
        // The picker's controller exists only once the picker dialog is shown, so the wheels can
        // be set only after this wait.
        waitFor(() -> time.pickerDialog.controller != null);
        // The first day of the last month offered (within 60 days of the planned day).
        int year = time.linkageBeans.size() - 1;
        int month = time.linkageBeans.get(year).getLinkageDataBeans().size() - 1;
        // Wheel positions are list indexes: with three years in linkageBeans, year is 2, month is
        // the last index of that year's months, and the third wheel at 0 picks the first day.
        time.pickerDialog.controller.firstWheel.setCurrentItem(year);
        time.pickerDialog.controller.secondWheel.setCurrentItem(month);
        time.pickerDialog.controller.thirdWheel.setCurrentItem(0);
        ((ViewGroup) ((ViewGroup) time.pickerDialog.getView()).getChildAt(0)).getChildAt(2).performClick();
        // The expected day is rebuilt as "year-month-01" from the same beans the wheels show, so
        // it does not depend on today's date.
        String day = time.linkageBeans.get(year).getValue() + "-" + time.linkageBeans.get(year).getLinkageDataBeans().get(month).getValue() + "-01";
        // Parsed at local midnight in the default time zone and divided by 1000, since
        // pre_delivery_time is held in seconds; 1 700 000 000 123 ms, for example, becomes 1 700
        // 000 000.
        long expected = new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000;
        JSONObject waiting = user.orders.getJSONObject(0).getJSONArray("subs").getJSONObject(1);
        // The dialog must first save the new day on the backend and then remove itself, which the
        // next wait checks.
        waitFor(() -> waiting.getLongValue("pre_delivery_time") == expected);
        waitFor(() -> !time.isAdded());
    }

    @Test
    public void deliveryDialogsOutliveARecreatedScreen() throws Exception {
        ARouter.getInstance().build("/view/customizeOrderList").navigation();
        ActivityController<CustomizeOrderListActivity> controller = Robolectric.buildActivity(CustomizeOrderListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Read before any dialog opens: the waiting sub-order's planned delivery time, which the
        // re-created dialog must still carry as baseTimestamp.
        long planned = user.orders.getJSONObject(0).getJSONArray("subs").getJSONObject(1).getLongValue("pre_delivery_time");
        // Turning the phone re-creates each dialog with the sub-order it was opened for.
        waitingRow(controller.get()).timeButton.performClick();
        waitFor(() -> dialog(controller.get(), ConfirmDeliveryTimeDialog.class) != null);
        // recreate destroys and rebuilds the activity, so the dialog found afterwards is a new
        // instance rebuilt from saved state.
        controller.recreate();
        waitFor(() -> dialog(controller.get(), ConfirmDeliveryTimeDialog.class) != null
                && dialog(controller.get(), ConfirmDeliveryTimeDialog.class).confirmButton != null);
        ConfirmDeliveryTimeDialog time = dialog(controller.get(), ConfirmDeliveryTimeDialog.class);
        assertEquals(ono + "-S2", time.deliveryDate);
        assertEquals(planned, time.baseTimestamp);
        // A second activity is built from the same intent so the name dialog is opened on a screen
        // without a time dialog.
        ActivityController<CustomizeOrderListActivity> again = Robolectric.buildActivity(CustomizeOrderListActivity.class,
                controller.get().getIntent()).setup();
        waitingRow(again.get()).nameButton.performClick();
        waitFor(() -> dialog(again.get(), ModifyNutritionNameDialog.class) != null);
        again.recreate();
        waitFor(() -> dialog(again.get(), ModifyNutritionNameDialog.class) != null
                && "营养包2".equals(dialog(again.get(), ModifyNutritionNameDialog.class).nameInput.getText().toString()));
    }

    /**
     * Walks the same three nested lists as the first test, waiting at each level until the row is
     * bound, and returns the row at position 1, the sub-order left waiting in setUp.
     */
    private static CustomizeSonOrderListAdapter.SonViewHolder waitingRow(CustomizeOrderListActivity activity) throws InterruptedException {
        RecyclerView list = activity.allFragment.getView().findViewById(R.id.rv_order_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView sons = ((CustomizeOrderListFragment.OrderListAdapter.OrderViewHolder) list.findViewHolderForAdapterPosition(0)).sonList;
        waitFor(() -> sons.findViewHolderForAdapterPosition(0) != null);
        RecyclerView subs = ((CustomizeOrderListFragment.SonOrderListAdapter.SonOrderViewHolder) sons.findViewHolderForAdapterPosition(0)).sonRecyclerView;
        waitFor(() -> subs.findViewHolderForAdapterPosition(1) != null);
        return (CustomizeSonOrderListAdapter.SonViewHolder) subs.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void unpaidTabPaysAndCancelsCustomisedOrders() throws Exception {
        // This first order stays plain and unpaid; only first and second are made customised, and
        // unlike the setUp order neither is paid.
        buyNow();
        String first = buyNow();
        String second = buyNow();
        CustomizeOrderEndpoints.makeCustomized(server, user, first, 2);
        CustomizeOrderEndpoints.makeCustomized(server, user, second, 2);
        // The extra customize_order_list_type set to 1 is what this test relies on to land on
        // payListFragment's tab.
        ARouter.getInstance().build("/view/customizeOrderList").withInt("customize_order_list_type", 1).navigation();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<CustomizeOrderListActivity> controller = Robolectric.buildActivity(CustomizeOrderListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CustomizeOrderPayListFragment pay = controller.get().payListFragment;
        // The plain unpaid order and the paid customised one are not on this tab.
        waitFor(() -> pay.payOrders.size() == 2);
        // The order placed last, second, is at the head of the list.
        assertEquals(second, pay.payOrders.get(0).getOno());
        RecyclerView list = pay.getView().findViewById(R.id.rv_order_list);
        // measure(0, 0) and a 1080x1920 layout give the list a size outside any window so it binds
        // rows; without them findViewHolderForAdapterPosition stays null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        // Pay: the channels come from the backend; WeChat hands over, and coming back opens the result.
        ((OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(0)).secondaryButton.performClick();
        waitFor(() -> pay.payDialog != null && pay.payDialog.isShowing());
        LinearLayoutCompat channels = pay.payDialog.findViewById(R.id.ll_pay_dialog_container);
        assertEquals(2, channels.getChildCount());
        // Picking the first channel sets payPending; pause then resume acts as leaving for WeChat
        // and coming back, and it is the resume that opens the result page.
        channels.getChildAt(0).findViewById(R.id.rl_item_container).performClick();
        assertTrue(pay.payPending);
        controller.pause().resume();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(second, result.getStringExtra("key_pay_ono"));
        // Reading with a default of true means the check passes only if the extra is present and
        // false; the backend order must also still be unpaid.
        assertFalse(result.getBooleanExtra("key_pay_status", true));
        assertEquals(CartEndpoints.STATUS_UNPAID, order(second).getIntValue("status"));

        // Back on the screen the list has its own height again: the second order is scrolled to.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((OrderItemAdapter.OrderItemViewHolder) list.findViewHolderForAdapterPosition(1)).primaryButton.performClick();
        waitFor(() -> dialog(controller.get(), ConfirmDialogFragment.class) != null
                && dialog(controller.get(), ConfirmDialogFragment.class).getView() != null);
        // In the dialog opened by the first order's primaryButton, the tv_dialog_cancel view is
        // the one that cancels the order.
        dialog(controller.get(), ConfirmDialogFragment.class).getView().findViewById(R.id.tv_dialog_cancel).performClick();
        waitFor(() -> order(first).getIntValue("status") == OrderEndpoints.STATUS_CANCELLED);
    }

    /**
     * Places a buy-now order through the addOrder endpoint, the way the app does, and returns the
     * ono the backend put in the response's data object.
     */
    private String buyNow() throws IOException {
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 1);
        form.put("pay_type", 13);
        return LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
    }

    /**
     * Linear search of the store's orders by ono; returns null when none matches.
     */
    private JSONObject order(String number) {
        for (int i = 0; i < user.orders.size(); i++) {
            if (number.equals(user.orders.getJSONObject(i).getString("ono"))) {
                return user.orders.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given type among those held by the activity's support
     * fragment manager, or null when there is none.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each round so posted callbacks such
     * as backend replies get delivered; a condition already true returns at once, and one still
     * false at the deadline fails the final assert.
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

/*
 * Drives OrderConfirmActivity under Robolectric against a local backend, opening it mostly through
 * the ARouter path /view/confirmOrder and building the activity from the intent ARouter started.
 * setUp points ARouter at this test's Application, logs in PHONE, zeroes points, saves one default
 * address and adds two of sku 101 to the cart through the backend. Tests then change the store
 * user's coupons, points, addresses or cart, or wrap backend handlers, and press views or dialog
 * listeners. They poll with waitFor and check the totals shown and the orders, cart and points the
 * backend holds. Dialogs are found among the activity's fragments with find and addressDialog.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.confirmdialog.TitleConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.CrossBorderDesDialogFragment;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui.EditAddressActivity;
import com.telrozo.hanwei.business.usercenter.identitycard.ui.ValidatorIdentityCardActivity;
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
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Logs in in setUp and keys the store's user, so the page and the asserts see the same
     * account.
     */
    private static final String PHONE = "13800000014";
    private BackendServer server;
    /**
     * The store's live user record: setUp and tests edit it before the page loads, and asserts
     * read what the backend wrote to it.
     */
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
        // Only the points test pays with points.
        user.points = 0;
        // The one default address, id 7; tests that need province or district names add them.
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", "13800000014");
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        // Two of sku 101, posted to addCart so the backend's own handler makes the cart line the
        // tests settle.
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
    }

    @Test
    public void submitMakesTheOrderAndReportsItUnpaid() throws InterruptedException {
        // Without coupons the order costs the full price, less the seed's 满99减10 that the two cups (178.00) reach.
        user.coupons.clear();
        // The same route extras openByRoute(0) passes, built directly into an intent instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("api_type", 1).putExtra("suit_type", 1).putExtra("cart_type", 0);
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        OrderConfirmActivity activity = controller.get();
        waitFor(() -> activity.shopListAdapter.shopList != null && !activity.shopListAdapter.shopList.isEmpty());
        assertEquals("张三", activity.consigneeNameView.getText().toString());
        // 178.00 less the 10 full reduction gives 168.00.
        assertEquals("168.00元", activity.totalPayView.getText().toString());
        // The shop, goods and remark rows and the cost lines are laid out, and the submit bar is on screen.
        waitFor(() -> activity.shopListView.getChildCount() == activity.shopListAdapter.getItemCount()
                && activity.payDetailListView.getChildCount() == activity.payDetailAdapter.getItemCount());
        // The third cost line is the full reduction; its key and value texts are joined with a
        // space for one comparison.
        View reduction = activity.payDetailListView.getChildAt(2);
        assertEquals("满减 -¥10.00", ((TextView) reduction.findViewById(R.id.keyText)).getText() + " "
                + ((TextView) reduction.findViewById(R.id.valueText)).getText());
        // getGlobalVisibleRect returns true only if part of the button is inside the visible area.
        assertTrue(activity.submitButton.getGlobalVisibleRect(new android.graphics.Rect()));

        // WeChat (13): the app asks preparePay, then hands the order to the WeChat mini program.
        activity.payChannelContainer.getChildAt(0).findViewById(R.id.pay_channel_entry).performClick();
        // The first pay channel entry selects pay type 13.
        assertEquals(13, activity.payType);
        activity.submitButton.performClick();
        // Submitting first shows the address confirmation dialog; its confirm listener is called
        // directly to go on.
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        // Waits for both the order in the store and the page's awaitingPrepay flag, so the later
        // resume is read as a return from paying.
        waitFor(() -> user.orders.size() == 1 && activity.awaitingPrepay);
        JSONObject order = user.orders.getJSONObject(0);
        assertEquals("168.00", order.getString("total_pay"));
        // The ordered lines are gone from the cart after ordering.
        assertEquals(0, user.cart.size());
        // trade_no equal to "T" plus the order number shows the payment for this order has been
        // prepared on the backend.
        waitFor(() -> ("T" + order.getString("ono")).equals(order.getString("trade_no")));

        // Pausing and resuming is the return from the payment step; no payment was made, so the
        // page starts PayCompleteActivity with status false.
        controller.pause().resume();
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order.getString("ono"), result.getStringExtra("key_pay_ono"));
        // The default of true means a missing key_pay_status extra would fail the assert.
        assertFalse(result.getBooleanExtra("key_pay_status", true));
    }

    @Test
    public void pointsPayPartOfTheOrderAndAreTaken() throws InterruptedException {
        user.coupons.clear();
        // At ¥1 a point, 100 points take 168.00 down to 68.00.
        user.points = 100;
        JSONObject address = user.addresses.getJSONObject(0);
        // With province and district names added and the street alone in address, the shown
        // address is the three joined.
        address.put("province_name", "北京市");
        address.put("district_name", "朝阳区");
        address.put("address", "建国路1号");
        OrderConfirmActivity activity = openByRoute(0);
        // Each point pays ¥1: all 100 are used unless switched off.
        waitFor(() -> "68.00元".equals(activity.totalPayView.getText().toString()));
        assertEquals("北京市朝阳区建国路1号", activity.addressView.getText().toString());
        assertEquals("100.00", activity.creditView.getText().toString());
        // Switching points off brings the total back to 168.00; the second click turns them on
        // again at 68.00.
        activity.creditSwitch.performClick();
        waitFor(() -> "168.00元".equals(activity.totalPayView.getText().toString()));
        activity.creditSwitch.performClick();
        waitFor(() -> "68.00元".equals(activity.totalPayView.getText().toString()));

        activity.submitButton.performClick();
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        waitFor(() -> user.orders.size() == 1);
        assertEquals("68.00", user.orders.getJSONObject(0).getString("total_pay"));
        // The order took all 100 points from the user.
        assertEquals(0, user.points);
    }

    @Test
    public void bestCouponIsTakenAndTheDialogCanDropIt() throws InterruptedException {
        // The new user's coupons: 10 off from 99 and 30 off from 199; 178.00 reaches the first.
        OrderConfirmActivity activity = openByRoute(0);
        // 178.00 less the 10 full reduction and the 10 coupon gives 158.00.
        waitFor(() -> "158.00元".equals(activity.totalPayView.getText().toString()));
        assertEquals(user.coupons.getJSONObject(0).getString("coupon_id"), activity.selectedCouponSeq);
        // The hint starts with the best-coupon text, so the page chose the coupon itself.
        assertTrue(activity.couponHintView.getText().toString().startsWith(activity.getString(R.string.string_order_confirm_best_coupon)));

        activity.couponLayout.performClick();
        // Idling lets the dialog fragment's transaction commit before find looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        CouponSelectListDialog dialog = find(activity, CouponSelectListDialog.class);
        waitFor(() -> dialog.usableCoupons != null && dialog.unusableCoupons != null);
        // "no coupon" and the usable one; the 199 one is listed as unusable.
        assertEquals(2, dialog.usableCoupons.size());
        assertEquals(1, dialog.unusableCoupons.size());
        // Row 0 is "no coupon"; picking it and confirming drops the coupon, so the total is 168.00
        // and selectedCouponSeq is "0".
        shownRow(dialog, 0, R.id.rootLayout).performClick();
        dialog.confirmButton.performClick();
        waitFor(() -> "168.00元".equals(activity.totalPayView.getText().toString()));
        assertEquals("0", activity.selectedCouponSeq);

        // The coupon is taken again by a tap on its card, which shows its amount.
        activity.couponLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponSelectListDialog again = find(activity, CouponSelectListDialog.class);
        waitFor(() -> again.usableCoupons != null);
        // Row 1 is the usable coupon; its card shows the 10.00 amount and a tap on it selects the
        // coupon again.
        View card = shownRow(again, 1, R.id.selectLayout);
        assertEquals("10.00", ((TextView) card.findViewById(R.id.quota)).getText().toString());
        card.performClick();
        again.confirmButton.performClick();
        waitFor(() -> "158.00元".equals(activity.totalPayView.getText().toString()));
        assertEquals(user.coupons.getJSONObject(0).getString("coupon_id"), activity.selectedCouponSeq);
    }

    @Test
    public void couponDialogWhoseListFailedToLoadClosesOnConfirm() throws InterruptedException {
        OrderConfirmActivity activity = openByRoute(0);
        waitFor(() -> "158.00元".equals(activity.totalPayView.getText().toString()));
        // With the server stopped the dialog's coupon list request fails, and confirming must
        // still close the dialog.
        server.stop();
        activity.couponLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, CouponSelectListDialog.class).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // find returns null once the dialog fragment has been removed.
        assertTrue(find(activity, CouponSelectListDialog.class) == null);
    }

    /** The view id of the usable list's row at position, once the dialog shows it. */
    private static View shownRow(CouponSelectListDialog dialog, int position, int id) throws InterruptedException {
        // Waits until the usable list's view exists and has bound a holder at position, then
        // asserts the view is really on screen so the click matches what a user could tap.
        waitFor(() -> dialog.usableFragment.recyclerView != null
                && dialog.usableFragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        View view = dialog.usableFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertTrue(view.getGlobalVisibleRect(new android.graphics.Rect()));
        return view;
    }

    @Test
    public void missingAddressIsAskedForAndSubmitRefused() throws InterruptedException {
        // Without an address the page shows its empty-address layout and a prompt.
        user.addresses.clear();
        OrderConfirmActivity activity = openByRoute(0);
        waitFor(() -> find(activity, ConfirmDialogFragment.class) != null);
        ConfirmDialogFragment prompt = find(activity, ConfirmDialogFragment.class);
        assertEquals(android.view.View.VISIBLE, activity.addressEmptyLayout.getVisibility());
        ((ConfirmDialogListener) prompt.getArguments().getSerializable("key_confirm_listener")).onCancel();
        // The listener passed in the prompt's arguments starts EditAddressActivity from onCancel.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), add.getComponent().getClassName());
        prompt.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // A submit with no address is refused by a titled dialog, and no order reaches the
        // backend.
        activity.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TitleConfirmDialogFragment refusal = find(activity, TitleConfirmDialogFragment.class);
        assertEquals("您的地址有误，请去维护~", refusal.getArguments().getString("key_content"));
        assertEquals(0, user.orders.size());
    }

    @Test
    public void crossBorderOrderWithoutRealNameIsRefused() throws InterruptedException {
        // The cart line becomes type 3, and the page is opened with cart_type 3 to match.
        user.cart.getJSONObject(0).put("cart_type", "3");
        OrderConfirmActivity activity = openByRoute(3);
        waitFor(() -> activity.shopListAdapter.shopList != null && !activity.shopListAdapter.shopList.isEmpty());
        assertEquals(android.view.View.VISIBLE, activity.identityEmptyLayout.getVisibility());
        // Tapping the identity row starts the identity check page.
        activity.identityLayout.performClick();
        Intent identity = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ValidatorIdentityCardActivity.class.getName(), identity.getComponent().getClassName());

        activity.submitButton.performClick();
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        // The backend's refusal is shown in the page's own toast, and no order is made.
        waitFor(() -> activity.commonToast != null);
        assertEquals("跨境商品需实名认证", activity.commonToast.textView.getText().toString());
        assertEquals(0, user.orders.size());
    }

    @Test
    public void crossBorderGoodsGoesThroughRealNameToTheCashier() throws InterruptedException {
        // The tea is a cross-border goods; the goods detail buys it at once.
        ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 2).withLong("sku_id", 401)
                .withInt("qty", 1).withInt("is_stride", 1).navigation();
        // The buy-now route: api_type 2 with sku 401, quantity 1 and is_stride 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        OrderConfirmActivity activity = controller.get();
        waitFor(() -> activity.identityEmptyLayout.getVisibility() == android.view.View.VISIBLE);
        activity.identityLayout.performClick();
        // Started for a result, so the check page's result intent can be handed back to the
        // confirm page.
        Intent identity = shadowOf(activity).getNextStartedActivityForResult().intent;
        ValidatorIdentityCardActivity check = Robolectric.buildActivity(ValidatorIdentityCardActivity.class, identity).setup().get();
        check.nameInput.getInputNum().setText("张三");
        // Name and ID number are entered and submitted; the check page finishes once it is done.
        check.cardNumberInput.getInputNum().setText("11010519491231002X");
        check.submitButton.performClick();
        waitFor(check::isFinishing);
        // Delivers RESULT_OK with the check page's result, and pause/resume lets the page show the
        // verified identity.
        shadowOf(activity).receiveResult(identity, android.app.Activity.RESULT_OK, shadowOf(check).getResultIntent());
        controller.pause().resume();
        // The name is shown with all but its first character masked.
        waitFor(() -> "张*".equals(activity.realNameView.getText().toString()));

        activity.payChannelContainer.getChildAt(0).findViewById(R.id.pay_channel_entry).performClick();
        activity.submitButton.performClick();
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        // The order is paid at the cashier, whose gateway reports the trade waiting for payment.
        waitFor(() -> "交易创建，等待买家付款".equals(ShadowToast.getTextOfLatestToast()));
        // The order is stored as cross-border.
        assertEquals(1, user.orders.getJSONObject(0).getIntValue("is_stride"));

        // The next cross-border order shows the identity verified before and goes through without it.
        ShadowToast.reset();
        // Same buy-now route again, after the toast was reset so the next wait sees only the new
        // order's toast.
        ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 2).withLong("sku_id", 401)
                .withInt("qty", 1).withInt("is_stride", 1).navigation();
        OrderConfirmActivity again = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> "张*".equals(again.realNameView.getText().toString()));
        // The saved ID number is shown with its middle digits masked.
        assertEquals("110105********002X", again.identityCardView.getText().toString());
        again.payChannelContainer.getChildAt(0).findViewById(R.id.pay_channel_entry).performClick();
        again.submitButton.performClick();
        waitFor(() -> addressDialog(again) != null);
        addressDialog(again).confirmListener.onConfirm();
        waitFor(() -> "交易创建，等待买家付款".equals(ShadowToast.getTextOfLatestToast()));
        // The second order was made without verifying again.
        assertEquals(2, user.orders.size());
    }

    @Test
    public void newGoodsAloneCanBePickedUpByTheBuyer() throws InterruptedException {
        // The cup is a new product.
        OrderConfirmActivity activity = openByRoute(0);
        waitFor(() -> activity.shopListAdapter.shopList != null && !activity.shopListAdapter.shopList.isEmpty());
        // The new-product layout appears because the cup is new.
        assertEquals(android.view.View.VISIBLE, activity.newProductLayout.getVisibility());
        // Choosing self pickup sets delivery mode 2 and hides the address entry.
        activity.selfPickupView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.deliveryMode);
        assertEquals(android.view.View.GONE, activity.addressEntryLayout.getVisibility());
        // Confirms the self-pickup dialog through its own button.
        find(activity, TakeSelfDialog.class).getView().findViewById(R.id.tv_confirm).performClick();

        activity.submitButton.performClick();
        waitFor(() -> addressDialog(activity) != null);
        addressDialog(activity).confirmListener.onConfirm();
        waitFor(() -> user.orders.size() == 1);
        // The order is stored with delivery mode 2.
        assertEquals(2, user.orders.getJSONObject(0).getIntValue("delivery_mode"));
    }

    @Test
    public void purchaseTipIsRestoredWithItsText() throws InterruptedException {
        // The backend makes the buyer read its tip before it takes the order.
        BackendServer.Handler addOrder = server.handlers.get("/v1_order_index/addOrder");
        // The wrapper refuses with error 50000007 and the tip text unless the request's
        // restrict_tips_is_close is 1, so the first submit gets the tip.
        server.on("/v1_order_index/addOrder", request -> {
            if (request.integer(0, "restrict_tips_is_close") != 1) {
                throw new BackendServer.ApiError(50000007, "跨境商品单次交易限值为5000元");
            }
            return addOrder.handle(request);
        });
        ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 1).withInt("suit_type", 1)
                .withInt("cart_type", 0).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        waitFor(() -> "158.00元".equals(controller.get().totalPayView.getText().toString()));
        controller.get().submitButton.performClick();
        waitFor(() -> addressDialog(controller.get()) != null);
        // Confirms through the address dialog's own button, not its listener.
        addressDialog(controller.get()).getView().findViewById(R.id.tv_confirm).performClick();
        // The refusal's text is shown in CrossBorderDesDialogFragment.
        waitFor(() -> find(controller.get(), CrossBorderDesDialogFragment.class) != null);

        // The system ends the app in the background and brings the page back with the tip and its text;
        // read to the end, it closes.
        Bundle saved = new Bundle();
        // Full teardown with state saved into the bundle; a new activity from the same intent and
        // that bundle is brought back as after the process ended.
        controller.pause().stop().saveInstanceState(saved).destroy();
        OrderConfirmActivity restored = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup(saved).get();
        // Waits until the restored dialog exists, has its confirm button and shows it.
        waitFor(() -> find(restored, CrossBorderDesDialogFragment.class) != null
                && find(restored, CrossBorderDesDialogFragment.class).confirmButton != null
                && find(restored, CrossBorderDesDialogFragment.class).confirmButton.isShown());
        CrossBorderDesDialogFragment tip = find(restored, CrossBorderDesDialogFragment.class);
        // The tip's text came back with the restored dialog.
        assertEquals("跨境商品单次交易限值为5000元", ((TextView) tip.getView().findViewById(R.id.cross_border_guide_exclusive_text)).getText().toString());
        tip.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the tip removes it from the fragment manager.
        assertEquals(null, find(restored, CrossBorderDesDialogFragment.class));
    }

    /**
     * ARouter's navigation records the started intent on the shadow application; building the
     * activity from it gives the page the route's extras.
     */
    private OrderConfirmActivity openByRoute(int cartType) {
        ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 1).withInt("suit_type", 1)
                .withInt("cart_type", cartType).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given type among the activity's fragment manager's
     * fragments, or null if there is none.
     */
    private static <T> T find(OrderConfirmActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The same search for ConfirmAddressDialog, returning null while it is not shown.
     */
    private static ConfirmAddressDialog addressDialog(OrderConfirmActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmAddressDialog) {
                return (ConfirmAddressDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Polls for up to 20 s: each round sleeps 20 ms and idles the main looper; the final assert
     * fails the test if the condition never held.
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

/*
 * Opens the goods detail for spu 1 under Robolectric against a fresh local backend logged in as
 * one member, and drives the SKU picker from the bottom bar. Adding to the cart is checked in the
 * server's live cart array and on the page's cart badge. The quantity checks cover the purchase
 * limit, its toast, the size of the − and + buttons and a typed 0. The last test adds 3 to the
 * cart, waits for the picker to close, then reopens the same picker through Buy now and expects
 * the order confirmation with 4. Every step that waits on the backend or on posted UI work goes
 * through waitFor.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import com.alibaba.fastjson.JSONArray;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerNormalBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add to cart from the goods detail: the bottom bar opens the SKU picker, and its cart button puts
 * the chosen sku into the user's cart on the backend; the cart badge of the page then counts it.
 * Buy now right after it opens the order confirmation for the quantity picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuPickDialogTest {

    /**
     * The same phone logs in and is used to read that user's cart from the store.
     */
    private static final String PHONE = "13800000002";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addToCartReachesTheBackendCart() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && ((GoodsDetailBottomFragment) activity.bottomFragment).addCartButton != null);
        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) activity.bottomFragment;

        bottom.addCartButton.performClick();
        // The dialog instance is read right after the click; its bottom fragment and buttons
        // arrive later, hence the wait.
        SkuPickDialog picker = bottom.skuPickDialog;
        waitFor(() -> picker.bottomFragment instanceof SkuPickerNormalBottomFragment
                && ((SkuPickerNormalBottomFragment) picker.bottomFragment).secondButton != null);
        ((SkuPickerNormalBottomFragment) picker.bottomFragment).secondButton.performClick();

        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // The store's cart is the live array the server writes to, so polling its size sees the
        // add as soon as it is handled.
        waitFor(() -> cart.size() == 1);
        assertEquals(101L, cart.getJSONObject(0).getLongValue("sku_id"));
        assertEquals(1, cart.getJSONObject(0).getIntValue("num"));
        // The badge must count the one line added.
        waitFor(() -> "1".equals(activity.cartCountText.getText().toString()));
    }

    /**
     * The quantity stops at the sku's purchase limit (5 for sku 101); a further tap is refused. The
     * − and + take finger touches and keep their size after them.
     */
    @Test
    public void quantityOverTheLimitIsRefused() throws InterruptedException {
        SkuPickDialog picker = openAddToCartPicker();
        // Waiting for a purchaseLimit of 5 makes sure the sku's limit has loaded before the taps;
        // without it the cap would not yet apply.
        waitFor(() -> picker.increaseButton != null && picker.purchaseLimit == 5);

        // Five taps are more than the limit allows, so the quantity must stop at 5 with the
        // refusal toast showing, whatever number the picker started from.
        for (int i = 0; i < 5; i++) {
            tap(picker, picker.increaseButton);
        }
        assertEquals(5, picker.quantity);
        assertEquals("5", picker.quantityInput.getText().toString());
        // The limit is passed to the string format as a long, 5L.
        assertEquals(picker.getString(R.string.app_goods_purchase_limit_title2, 5L), picker.mCommonToast.textView.getText().toString());
        tap(picker, picker.decreaseButton);
        assertEquals("4", picker.quantityInput.getText().toString());
        // 28 dp converted to pixels and rounded: at a density of 1.5 that is 42 px. Both buttons
        // must still be that size after the touches.
        int side = Math.round(28 * picker.getResources().getDisplayMetrics().density);
        for (View button : new View[]{picker.decreaseButton, picker.increaseButton}) {
            assertEquals(side, button.getWidth());
            assertEquals(side, button.getHeight());
        }
    }

    /** A typed quantity starting with 0 is turned into 1, and the quantity bought is 1 too. */
    @Test
    public void typedZeroQuantityBecomesOne() throws InterruptedException {
        SkuPickDialog picker = openAddToCartPicker();
        waitFor(() -> picker.quantityInput != null && picker.purchaseLimit == 5);

        // The picker rewrites the text as it is set, because the assert below runs without any
        // looper idling.
        picker.quantityInput.setText("0");
        assertEquals("1", picker.quantityInput.getText().toString());
        assertEquals(1, picker.quantity);
    }

    /** Opens spu 1's detail and taps its Add to cart: the SKU picker it opens. */
    private static SkuPickDialog openAddToCartPicker() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && ((GoodsDetailBottomFragment) activity.bottomFragment).addCartButton != null);
        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) activity.bottomFragment;
        bottom.addCartButton.performClick();
        return bottom.skuPickDialog;
    }

    /** Touches the view at its drawn centre, as a finger does, and lets the dialog lay out again. */
    private static void tap(SkuPickDialog picker, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = picker.getDialog().getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A member with a saved address (the delivery region buying needs) adds 3 to the cart, then
     * buys 4 at once, all by touches: the picker of Buy now keeps the region the page checked and
     * opens the order confirmation with 4.
     */
    @Test
    public void buyNowAfterAddToCartOpensTheOrderConfirmation() throws Exception {
        // The address is stored before the detail opens, so the page finds a delivery region when
        // it loads.
        LocalBackend.addAddress(server, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Waiting for stockForm makes sure the picker's stock data is ready before any quantity is
        // picked.
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && activity.bottomFragment.skuPickDialog != null && activity.bottomFragment.skuPickDialog.stockForm != null);
        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) activity.bottomFragment;
        SkuPickDialog picker = bottom.skuPickDialog;

        pick(bottom.addCartButton, picker, 3);
        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // The picker must also be detached before Buy now reopens the same instance; otherwise the
        // second pick could act on a dialog that is still closing.
        waitFor(() -> cart.size() == 1 && cart.getJSONObject(0).getIntValue("num") == 3 && !picker.isAdded());

        pick(bottom.buyNowLayout, picker, 4);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The quantity picked in the second round, 4, reaches the confirm page as the qty extra.
        assertEquals(4, next.getIntExtra("qty", 0));
    }

    /** Touches button, raises the picker's quantity to qty with its + and touches its confirm. */
    private static void pick(View button, SkuPickDialog picker, int qty) throws InterruptedException {
        Finger.tap(button);
        waitFor(() -> picker.increaseButton != null && picker.increaseButton.isShown()
                && picker.bottomFragment instanceof SkuPickerNormalBottomFragment);
        for (int i = 0; i < 5 && picker.quantity < qty; i++) {
            Finger.tap(picker.increaseButton);
        }
        assertEquals(qty, picker.quantity);
        Finger.tap(((SkuPickerNormalBottomFragment) picker.bottomFragment).button);
    }


    /**
     * Polls every 20 ms for up to 20 seconds, running due main-looper tasks on each turn, then
     * asserts the condition so that a timeout fails the test.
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

package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import com.alibaba.fastjson.JSONArray;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerNormalBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.R;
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

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add to cart from the goods detail: the bottom bar opens the SKU picker, and its cart button puts
 * the chosen sku into the user's cart on the backend; the cart badge of the page then counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuPickDialogTest {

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
        SkuPickDialog picker = bottom.skuPickDialog;
        waitFor(() -> picker.bottomFragment instanceof SkuPickerNormalBottomFragment
                && ((SkuPickerNormalBottomFragment) picker.bottomFragment).secondButton != null);
        ((SkuPickerNormalBottomFragment) picker.bottomFragment).secondButton.performClick();

        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        waitFor(() -> cart.size() == 1);
        assertEquals(101L, cart.getJSONObject(0).getLongValue("sku_id"));
        assertEquals(1, cart.getJSONObject(0).getIntValue("num"));
        waitFor(() -> "1".equals(activity.cartCountText.getText().toString()));
    }

    /** The quantity stops at the sku's purchase limit (5 for sku 101); a further tap is refused. */
    @Test
    public void quantityOverTheLimitIsRefused() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && ((GoodsDetailBottomFragment) activity.bottomFragment).addCartButton != null);
        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) activity.bottomFragment;
        bottom.addCartButton.performClick();
        SkuPickDialog picker = bottom.skuPickDialog;
        waitFor(() -> picker.increaseButton != null && picker.purchaseLimit == 5);

        for (int i = 0; i < 5; i++) {
            picker.increaseButton.performClick();
        }
        assertEquals(5, picker.quantity);
        assertEquals("5", picker.quantityInput.getText().toString());
        assertEquals(picker.getString(R.string.app_goods_purchase_limit_title2, 5L), picker.mCommonToast.textView.getText().toString());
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

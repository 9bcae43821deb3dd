package com.telrozo.hanwei.business.goods.goodslist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods list's modes: a promotion (mode 1) puts its name above the goods and adds the
 * privilege cart bar; a coupon (mode 2, as "use" on a coupon opens it) puts the coupon's condition
 * above them, in the grid too when the layout was toggled before they arrived. After a filter that
 * found nothing, the goods a later filter finds page on as before. A header arriving after a failed
 * first page and the toggle shows above the goods loaded next. In mode 3 (a coupon already usable) the
 * coupon stays above the goods in the grid too.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListModesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138076");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static GoodsListActivity open(Intent intent) {
        return Robolectric.buildActivity(GoodsListActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), GoodsListActivity.class)).setup().get();
    }

    @Test
    public void promotionModeShowsThePromotion() throws InterruptedException {
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 1)
                .putExtra("promotions_type", "full_cut").putExtra("promotions_id", 1L));
        waitFor(() -> list.promotionHeader != null && list.privilegeFragment != null && list.goodsList.size() > 0);
        assertEquals("满99减10", list.promotionHeader.titleText.getText().toString());
        assertEquals("活动商品满99元立减10元", list.promotionHeader.descriptionText.getText().toString());
    }

    @Test
    public void couponModeShowsTheCondition() throws InterruptedException {
        String seq = server.store.userFor("13800138076").coupons.getJSONObject(0).getString("coupon_id");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 2).putExtra("my_coupon_seq", seq));
        waitFor(() -> list.couponHeader != null && list.couponHeader.conditionText.getText().length() > 0);
        assertTrue(list.couponHeader.conditionText.getText().toString(),
                list.couponHeader.conditionText.getText().toString().contains("满"));
    }

    @Test
    public void aPromotionArrivingAfterTheToggleShowsAboveTheGrid() throws InterruptedException {
        CountDownLatch toggled = answerAfter("/v1_activity_index/getPromotionsInfo");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 1)
                .putExtra("promotions_type", "full_cut").putExtra("promotions_id", 1L));
        list.btnToggleView.performClick();
        toggled.countDown();
        waitFor(() -> list.promotionHeader != null && list.goodsList.size() > 0);
        assertEquals(1, list.gridAdapter.getHeaderLayoutCount());
        assertEquals("满99减10", list.promotionHeader.titleText.getText().toString());
    }

    @Test
    public void aCouponArrivingAfterTheToggleShowsAboveTheGrid() throws InterruptedException {
        String seq = server.store.userFor("13800138076").coupons.getJSONObject(0).getString("coupon_id");
        CountDownLatch toggled = answerAfter("/coupon/v1/myCoupon/getMyCouponDetail");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 2).putExtra("my_coupon_seq", seq));
        list.btnToggleView.performClick();
        toggled.countDown();
        waitFor(() -> list.couponHeader != null && list.couponHeader.conditionText.getText().length() > 0);
        assertEquals(1, list.gridAdapter.getHeaderLayoutCount());
    }

    @Test
    public void theCouponStaysAboveTheGoodsWhenMode3ShowsThemInAGrid() throws InterruptedException {
        String seq = server.store.userFor("13800138076").coupons.getJSONObject(0).getString("coupon_id");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 3).putExtra("my_coupon_seq", seq)
                .putExtra("promotions_type", "coupon").putExtra("promotions_id", Long.parseLong(seq)));
        waitFor(() -> list.couponHeader != null && list.couponHeader.conditionText.getText().length() > 0
                && list.goodsList.size() > 0);
        list.btnToggleView.performClick();
        assertEquals(1, list.gridAdapter.getHeaderLayoutCount());
        assertTrue(list.couponHeader.rootView.getParent() != null);
    }

    @Test
    public void aPromotionArrivingAfterAFailedListAndTheToggleShowsAboveTheGoodsLoadedNext() throws InterruptedException {
        BackendServer.Handler search = failGoods();
        CountDownLatch toggled = answerAfter("/v1_activity_index/getPromotionsInfo");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 1)
                .putExtra("promotions_type", "full_cut").putExtra("promotions_id", 1L));
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        // The header is made before it is attached, so a crash in attaching it shows only as the
        // main thread's uncaught exception.
        Thread main = Looper.getMainLooper().getThread();
        Thread.UncaughtExceptionHandler kept = main.getUncaughtExceptionHandler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        main.setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            list.btnToggleView.performClick();
            toggled.countDown();
            waitFor(() -> list.promotionHeader != null);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(kept);
        }
        assertNull(crash.get());

        server.on("/v1_goods_search/index", search);
        list.tvSortNew.performClick();
        waitFor(() -> list.goodsList.size() > 0 && list.gridAdapter != null);
        assertEquals(1, list.gridAdapter.getHeaderLayoutCount());
        assertEquals("满99减10", list.promotionHeader.titleText.getText().toString());
    }

    @Test
    public void aCouponArrivingAfterAFailedListAndTheToggleShowsAboveTheGoodsLoadedNext() throws InterruptedException {
        String seq = server.store.userFor("13800138076").coupons.getJSONObject(0).getString("coupon_id");
        BackendServer.Handler search = failGoods();
        CountDownLatch toggled = answerAfter("/coupon/v1/myCoupon/getMyCouponDetail");
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 2).putExtra("my_coupon_seq", seq));
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        list.btnToggleView.performClick();
        toggled.countDown();
        waitFor(() -> list.couponHeader != null && list.couponHeader.conditionText.getText().length() > 0);

        server.on("/v1_goods_search/index", search);
        list.tvSortNew.performClick();
        waitFor(() -> list.goodsList.size() > 0 && list.gridAdapter != null);
        assertEquals(1, list.gridAdapter.getHeaderLayoutCount());
    }

    @Test
    public void loadMoreWorksAgainAfterAFilterThatFoundNothing() throws InterruptedException {
        for (int i = 0; i < 6; i++) { // 12 goods: a full first page of 10 and a second page of 2.
            JSONObject goods = server.store.goods().getJSONObject(i).clone();
            goods.put("spu_id", 300 + i);
            server.store.goods().add(goods);
        }
        GoodsListActivity list = open(new Intent().putExtra("goodsListMode", 1)
                .putExtra("promotions_type", "full_cut").putExtra("promotions_id", 1L));
        waitFor(() -> list.goodsList.size() == 10 && list.filterBean != null);

        // A price nothing reaches: the promotion's empty state.
        list.layoutFilter.performClick();
        list.filterPopup.minPriceInput.setText("5000");
        list.filterPopup.confirmButton.performClick();
        waitFor(() -> list.goodsList.isEmpty() && !list.btnToggleView.isEnabled());

        // Reset: the 12 goods again, and scrolling to the end loads the second page.
        list.layoutFilter.performClick();
        list.filterPopup.resetButton.performClick();
        waitFor(() -> list.goodsList.size() == 10 && list.btnToggleView.isEnabled());
        waitFor(() -> !list.rvGoods.hasPendingAdapterUpdates() && list.rvGoods.getChildCount() > 0);
        list.rvGoods.scrollBy(0, 100_000);
        waitFor(() -> list.goodsList.size() == 12);
    }

    /** The goods search fails until the returned handler is put back. */
    private BackendServer.Handler failGoods() {
        BackendServer.Handler search = server.handlers.get("/v1_goods_search/index");
        server.on("/v1_goods_search/index", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        return search;
    }

    /**
     * The backend holds its answer to path until the returned latch is counted down. Handlers run
     * holding the store, so the wait is on the store: other paths are answered meanwhile.
     */
    private CountDownLatch answerAfter(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        BackendServer.Handler handler = server.handlers.get(path);
        server.on(path, request -> {
            try {
                while (latch.getCount() > 0) {
                    server.store.wait(20);
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return handler.handle(request);
        });
        return latch;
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

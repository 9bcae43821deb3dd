/*
 * Tests the flash-sale list and the seckill goods path against a local backend, with a logged-in
 * user who has a saved address. openRow opens the list through its route, waits for the running
 * session's three rows, lays the list out and clicks one row. It stores the list activity and its
 * first fragment for later assertions and returns the intent the click started. The buying test
 * follows that intent through the goods detail, the sku picker and the confirm page to an order in
 * the store. The third test makes the tab-count endpoint fail, checks that only two tabs are
 * shown, then restores the endpoint and refreshes.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingSeckillFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailPropertyFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerNormalBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.order.confirmorder.ui.ConfirmAddressDialog;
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

import app.home.adapter.HomePagerAdapter;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flash sale: the running session's goods are listed at the seckill price under the banner, the
 * third tab shows because a session has ended, and a goods row opens the goods detail in seckill
 * mode, which shows the sale and its price and buys at it, less the coupon the confirm page takes.
 */
@RunWith(RobolectricTestRunner.class)
public class SecKillListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008101");
        // A saved address gives the goods page the delivery region that buying needs.
        LocalBackend.addAddress(server, "13800008101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Needs the backend's seeded sessions: one running session with three rows, one ended session,
     * and one banner image.
     */
    @Test
    public void runningSessionOpensGoodsInSeckillMode() throws InterruptedException {
        // Row 1 of the running session. openRow also sets listActivity and running, which the
        // assertions below read.
        Intent detail = openRow(1);
        assertEquals(View.VISIBLE, listActivity.thirdTab.getVisibility());
        assertEquals(1, listActivity.banner.images.size());
        // Session 11 sells spu 1 (89.00) and spu 2 at 80%.
        assertEquals("71.20", running.adapter.getData().get(1).getGoodsBean().getSellingPrice());
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("seckill", detail.getStringExtra("activity_type"));
        assertEquals(1L, detail.getLongExtra("spu_id", 0));
        assertEquals(11L, detail.getLongExtra("activity_id", 0));
    }

    @Test
    public void seckillGoodsShowsAndBuysAtTheSalePrice() throws InterruptedException {
        // Spu 2 at 159.20: the new user's best coupon takes 10.00 off.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, openRow(2)).setup().get();
        // Waits for the property fragment's price view and for the bottom fragment's sku picker
        // stock form. Both are filled only after the detail's requests return.
        waitFor(() -> detail.productFragment != null && detail.productFragment.properFragment instanceof GoodsDetailPropertyFragment
                && ((GoodsDetailPropertyFragment) detail.productFragment.properFragment).priceIntView != null
                && detail.bottomFragment instanceof GoodsDetailBottomFragment && detail.bottomFragment.skuPickDialog.stockForm != null);
        assertTrue(detail.productFragment.advertisingFragment instanceof GoodsDetailAdvertisingSeckillFragment);
        assertEquals("正在疯抢", ((GoodsDetailAdvertisingSeckillFragment) detail.productFragment.advertisingFragment).titleView.getText().toString());
        GoodsDetailPropertyFragment property = (GoodsDetailPropertyFragment) detail.productFragment.properFragment;
        // 159.20 is shown split, and this view holds only its integer part, 159.
        assertEquals("159", property.priceIntView.getText().toString());

        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) detail.bottomFragment;
        // Buy now opens the sku picker. Its normal bottom fragment and buy button appear later, so
        // they are awaited before the click.
        bottom.buyNowLayout.performClick();
        waitFor(() -> bottom.skuPickDialog.bottomFragment instanceof SkuPickerNormalBottomFragment
                && ((SkuPickerNormalBottomFragment) bottom.skuPickDialog.bottomFragment).buyLayout != null);
        ((SkuPickerNormalBottomFragment) bottom.skuPickDialog.bottomFragment).buyLayout.performClick();
        Intent confirm = next(OrderConfirmActivity.class);
        // The activity type is carried on to the confirm page, which prices the order as seckill.
        assertEquals("seckill", confirm.getStringExtra("activity_type"));
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // Waits until the address is valid, the confirm data is loaded and a coupon discount is
        // filled in, so the total below already includes the coupon.
        waitFor(() -> order.addressValid && order.orderConfirmBean != null && !order.orderConfirmBean.getCouponDiscount().isEmpty());
        // 159.20 - 10.00 = 149.20. The first pay detail line keeps the undiscounted goods amount,
        // ¥159.20.
        assertEquals("149.20", order.orderConfirmBean.getTotalPay());
        assertEquals("¥159.20", order.orderConfirmBean.getPayDetailList().get(0).getValue());
        order.submitButton.performClick();
        waitFor(() -> dialog(order, ConfirmAddressDialog.class) != null);
        // The dialog's listener is invoked directly instead of clicking its button.
        dialog(order, ConfirmAddressDialog.class).confirmListener.onConfirm();
        JSONArray orders = server.store.usersByPhone.get("13800008101").orders;
        // The order is written on the server's thread. The stored total must match the confirm
        // page's 149.20.
        waitFor(() -> orders.size() == 1);
        assertEquals("149.20", orders.getJSONObject(0).getString("total_pay"));
    }

    @Test
    public void withoutTabCountsTwoTabsAreShown() throws InterruptedException {
        // The original handler is kept so it can be restored for the refresh below.
        BackendServer.Handler counts = server.handlers.get("/v1_activity_seckill/getTabActNum");
        server.on("/v1_activity_seckill/getTabActNum", request -> {
            // Every count request fails with an ApiError. The screen is then expected to show two
            // pages, hide the third tab and stay on page 0.
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        ARouter.getInstance().build("/view/secKillList").withString("title", "秒杀").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecKillListActivity activity = Robolectric.buildActivity(SecKillListActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        assertEquals(2, ((HomePagerAdapter) activity.viewPager.getAdapter()).fragments.size());
        assertEquals(View.GONE, activity.thirdTab.getVisibility());
        assertEquals(0, activity.viewPager.getCurrentItem());

        // A refresh that gets the counts back shows the third tab again.
        server.on("/v1_activity_seckill/getTabActNum", counts);
        SecKillListActivity.refreshList(activity, false);
        // The refresh rebuilds the pager, so the adapter is fetched again until it holds three
        // fragments.
        waitFor(() -> ((HomePagerAdapter) activity.viewPager.getAdapter()).fragments.size() == 3);
        assertEquals(View.VISIBLE, activity.thirdTab.getVisibility());
    }

    /**
     * Set by openRow and read by the first test after openRow returns.
     */
    private SecKillListActivity listActivity;
    /**
     * The first page of the list's pager, which holds the running session's rows.
     */
    private SecKillListFragment running;

    /** Opens the flash sale and taps the running session's goods row at position; the intent it starts. */
    private Intent openRow(int position) throws InterruptedException {
        ARouter.getInstance().build("/view/secKillList").withString("title", "秒杀").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        listActivity = Robolectric.buildActivity(SecKillListActivity.class, intent).setup().get();
        waitFor(() -> listActivity.viewPager.getAdapter() != null);
        running = (SecKillListFragment) ((HomePagerAdapter) listActivity.viewPager.getAdapter()).fragments.get(0);
        // Three rows in the running session. The tests click positions 1 and 2.
        waitFor(() -> running.adapter != null && running.adapter.getData().size() == 3);
        RecyclerView list = running.recyclerView;
        // A width of exactly 1080 and a height of at most 4000 let all three rows be laid out, so
        // findViewHolderForAdapterPosition finds the requested row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        // The next screen can start after a reply arrives, so the test waits until an intent is
        // recorded, then pops it and checks its class.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Fragment> T dialog(OrderConfirmActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments that are currently added count, so a dialog that has been removed is
            // not returned.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 s, idling the main looper every 20 ms, then asserts the condition.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

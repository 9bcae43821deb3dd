package com.telrozo.hanwei.business.usercenter.economize.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import backend.Store;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Savings: a paid order bought with a coupon shows in the records and in the totals; an unpaid one
 * does not. A user of level two or lower without savings is offered the upgrade; a pull without savings ends;
 * a later page answered without a list keeps the records shown, and one that failed is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomizeActivityTest {

    private static final String PHONE = "13800001206";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
        Store.User user = server.store.usersByPhone.get(PHONE);
        user.orders.add(order("HW1", 20, "10.00"));
        user.orders.add(order("HW2", 10, "5.00"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paidCouponOrderIsASaving() throws InterruptedException {
        EconomizeActivity economize = WalletTests.open(EconomizeActivity.class,
                ARouter.getInstance().build("/view/economizeRecord").withInt("economize_user_level", 3));
        WalletTests.waitFor(() -> economize.recordAdapter.records.size() == 1);
        assertEquals("HW1", economize.recordAdapter.records.get(0).getOno());
        assertTrue(economize.totalText.getText().toString().contains("10.00"));
    }

    @Test
    public void lowLevelUserWithoutSavingsIsOfferedTheUpgrade() throws InterruptedException {
        server.store.usersByPhone.get(PHONE).orders.clear();
        EconomizeActivity economize = WalletTests.open(EconomizeActivity.class,
                ARouter.getInstance().build("/view/economizeRecord").withInt("economize_user_level", 2));
        WalletTests.waitFor(() -> economize.recordList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, economize.upgradeView.getVisibility());
        assertEquals(View.GONE, economize.emptyView.getVisibility());
    }

    @Test
    public void refreshingWithoutSavingsEnds() throws InterruptedException {
        server.store.usersByPhone.get(PHONE).orders.clear();
        EconomizeActivity economize = WalletTests.open(EconomizeActivity.class,
                ARouter.getInstance().build("/view/economizeRecord").withInt("economize_user_level", 3));
        WalletTests.waitFor(() -> economize.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(economize.refreshLayout.autoRefresh());
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first pull has ended, so a second one starts.
        assertTrue(economize.refreshLayout.autoRefresh());
    }

    @Test
    public void aLaterPageWithoutAListKeepsTheRecords() throws InterruptedException {
        // Eleven savings fill a page and start a second; by the time that is asked for, its saving is gone,
        // and the server leaves the empty list out.
        Store.User user = server.store.usersByPhone.get(PHONE);
        for (int i = 3; i <= 12; i++) {
            user.orders.add(order("HW" + i, 20, "1.00"));
        }
        AtomicInteger laterPages = new AtomicInteger();
        BackendServer.Handler list = server.handlers.get("/v1_user_economize/list");
        server.on("/v1_user_economize/list", request -> {
            JSONObject answer = (JSONObject) list.handle(request);
            if (answer.getJSONArray("list").isEmpty()) {
                answer.remove("list");
            }
            if (request.integer(1, "page") > 1) {
                laterPages.incrementAndGet();
            }
            return answer;
        });
        EconomizeActivity economize = WalletTests.open(EconomizeActivity.class,
                ARouter.getInstance().build("/view/economizeRecord").withInt("economize_user_level", 3));
        WalletTests.waitFor(() -> economize.recordAdapter.records.size() == 10);
        user.orders.remove(user.orders.size() - 1);
        // What the answer's observer throws reaches RxJava's error handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The list scrolled to its end asks for the next page.
        economize.recordList.scrollBy(0, 100_000);
        WalletTests.waitFor(() -> laterPages.get() == 1);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertEquals(10, economize.recordAdapter.records.size());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws InterruptedException {
        // Twenty savings fill two pages; the first ask for the second fails on the network's side.
        Store.User user = server.store.usersByPhone.get(PHONE);
        for (int i = 3; i <= 21; i++) {
            user.orders.add(order("HW" + i, 20, "1.00"));
        }
        List<Integer> pages = new ArrayList<>();
        BackendServer.Handler list = server.handlers.get("/v1_user_economize/list");
        server.on("/v1_user_economize/list", request -> {
            int page = request.integer(1, "page");
            pages.add(page);
            if (page == 2 && pages.indexOf(2) == pages.size() - 1) {
                throw new BackendServer.ApiError(1, "系统繁忙");
            }
            return list.handle(request);
        });
        EconomizeActivity economize = WalletTests.open(EconomizeActivity.class,
                ARouter.getInstance().build("/view/economizeRecord").withInt("economize_user_level", 3));
        WalletTests.waitFor(() -> economize.recordAdapter.records.size() == 10);
        economize.recordList.scrollBy(0, 100_000);
        WalletTests.waitFor(() -> "系统繁忙".equals(WalletTests.message(economize)));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The finger pushes the list up at its end again.
        View layout = economize.refreshLayout;
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 30, MotionEvent.ACTION_MOVE, x, y - 100 * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y - 1000, 0));
        WalletTests.waitFor(() -> pages.size() == 3);
        WalletTests.waitFor(() -> economize.recordAdapter.records.size() == 20);
        assertEquals(Integer.valueOf(2), pages.get(2));
    }

    private static JSONObject order(String ono, int status, String discount) {
        JSONObject order = new JSONObject();
        order.put("ono", ono);
        order.put("status", status);
        order.put("create_time", System.currentTimeMillis() / 1000);
        order.put("coupon_discount", discount);
        order.put("total_pay", "79.00");
        return order;
    }
}

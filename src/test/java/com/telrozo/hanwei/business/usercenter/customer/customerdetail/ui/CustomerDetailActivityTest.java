/*
 * Drives the customer detail screen under Robolectric against a local backend started and logged
 * into for each test. Tests open the screen for customer 20001, who has one order, or 20002, who
 * has none. They then wait on the activity's views and lists. count() and a paging handler wrap
 * the server's own handlers to record requests, and settle() lets answers already sent arrive
 * before assertions. The recreation tests count detail and guess requests to know when both the
 * kept and the reloaded detail have been handled.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer detail shows the customer the list passed on; its nickname is edited in a dialog
 * that refuses an empty name and saves a new one through editNickname. A customer without orders gets
 * guessed goods instead. A recreated screen shows the orders, or the guessed goods, once; a page of orders
 * that failed is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailActivityTest {

    /**
     * Replaced by a fresh server in each setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000022");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editsTheNicknameAndRefusesAnEmptyOne() throws Exception {
        // mUserId and mRegistNo name the customer; 20001 with phone 13900000001 is the customer
        // with one order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("mUserId", "20001").putExtra("mRegistNo", "13900000001");
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        waitFor(() -> "王小明".equals(activity.tvNickname.getText().toString()));

        activity.tvNickname.performClick();
        // Runs the posted fragment transaction so the edit dialog is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        EditCustomerNameDialogFragment dialog = (EditCustomerNameDialogFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof EditCustomerNameDialogFragment).findFirst().get();
        // Two spaces count as an empty name: the dialog stays open and shows the prompt in its
        // count view.
        dialog.nameInput.setText("  ");
        dialog.getView().findViewById(com.telrozo.hanwei.R.id.tv_edit_customer_name_ok).performClick();
        assertEquals(View.VISIBLE, dialog.nameCountView.getVisibility());
        assertEquals("请输入昵称！", dialog.nameCountView.getText().toString());

        dialog.nameInput.setText("小明哥");
        dialog.getView().findViewById(com.telrozo.hanwei.R.id.tv_edit_customer_name_ok).performClick();
        waitFor(() -> "小明哥".equals(activity.tvNickname.getText().toString()));
        JSONObject form = new JSONObject();
        form.put("user_id", "20001");
        // Reads the customer back through the same endpoint the screen uses, proving the new name
        // was stored.
        assertEquals("小明哥", LocalBackend.post(server, "/v1_user_customer/customDetail", form).getJSONObject("data").getString("nickname"));
    }

    @Test
    public void aCustomerWithoutOrdersGetsGuessedGoods() throws Exception {
        // Customer 20002 has no orders, so the screen asks for guessed goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("mUserId", "20002").putExtra("mRegistNo", "13900000002");
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.goodsHolder != null && !activity.goodsHolder.goodsList.isEmpty()
                && activity.goodsHolder.recyclerView.getChildCount() > 0);
        // The first guessed item is drawn in the cell at position 1, one position after the start
        // of the list.
        View cell = activity.goodsHolder.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals(activity.goodsHolder.goodsList.get(0).getGoodsName(),
                ((TextView) cell.findViewById(com.telrozo.hanwei.R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void aRecreatedDetailShowsTheOrdersOnce() throws Exception {
        // A recreated screen (say after a system setting changed) binds the kept detail and then the reloaded one.
        AtomicInteger details = count("/v1_user_customer/customDetail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("mUserId", "20001").putExtra("mRegistNo", "13900000001");
        ActivityController<CustomerDetailActivity> controller = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
        waitFor(() -> controller.get().orderList.size() == 1);
        controller.recreate();
        // Two detail answers are expected, one for the first screen and one for the recreated
        // screen.
        waitFor(() -> details.get() == 2);
        settle();
        // One order, not two, shows that the reloaded detail replaced the list rather than adding
        // to it.
        assertEquals(1, controller.get().orderList.size());
    }

    @Test
    public void aRecreatedDetailWithoutOrdersShowsTheGuessedGoodsOnce() throws Exception {
        AtomicInteger details = count("/v1_user_customer/customDetail");
        // Three guesses are expected: one on the first load, then one each for the kept and the
        // reloaded detail after recreation.
        AtomicInteger guesses = count("/v1_cart_index/guessYourLike");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("mUserId", "20002").putExtra("mRegistNo", "13900000002");
        ActivityController<CustomerDetailActivity> controller = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
        waitFor(() -> controller.get().goodsHolder != null && !controller.get().goodsHolder.goodsList.isEmpty());
        // What the answer's observer throws reaches RxJava's error handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // Errors go into crashes while recreating, and setting the handler back to null afterwards
        // restores RxJava's default.
        RxJavaPlugins.setErrorHandler(crashes::add);
        controller.recreate();
        // The kept detail asks for guesses, and so does the reloaded one.
        waitFor(() -> details.get() == 2 && guesses.get() == 3);
        settle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
        CustomerDetailActivity activity = controller.get();
        // The footer holds the guessed goods once, under one heading.
        assertEquals(1, ((ViewGroup) activity.goodsHolder.rootView.getParent()).getChildCount());
        waitFor(() -> activity.goodsHolder.recyclerView.getChildCount() > 0);
        // The first cell has a single child, a single heading.
        assertEquals(1, ((ViewGroup) activity.goodsHolder.recyclerView.getLayoutManager().findViewByPosition(0)).getChildCount());
    }

    @Test
    public void aFailedPageOfOrdersIsAskedForAgain() throws Exception {
        // Eleven orders make two pages of ten; the first ask for the second fails on the network's side.
        JSONArray orders = server.store.seed.getJSONObject("customers").getJSONArray("list").getJSONObject(0).getJSONArray("orders");
        for (int i = 2; i <= 11; i++) {
            JSONObject order = BackendServer.copy(orders.getJSONObject(0));
            order.put("osl_seq", "S20001-" + i);
            orders.add(order);
        }
        List<Integer> pages = new ArrayList<>();
        BackendServer.Handler detail = server.handlers.get("/v1_user_customer/customDetail");
        server.on("/v1_user_customer/customDetail", request -> {
            // A request with no page counts as page 1.
            int page = request.integer(1, "page");
            pages.add(page);
            // Only the first request for page 2 fails. With pages [1, 2], indexOf(2) is 1, which
            // equals size-1, so the handler throws. On the retry the pages are [1, 2, 2],
            // indexOf(2) is still 1 while the last index is 2, so the request goes through.
            if (page == 2 && pages.indexOf(2) == pages.size() - 1) {
                throw new BackendServer.ApiError(1, "系统繁忙");
            }
            // The stand-in answers every order at once; the server pages them.
            JSONObject answer = (JSONObject) detail.handle(request);
            JSONArray all = answer.getJSONArray("sublist");
            // Slices the full answer into pages of ten, clamped to the list size. Page 1 gives 0
            // to 10, page 2 gives 10 to 11 (one order), and a page past the end gives an empty
            // list.
            answer.put("sublist", new JSONArray(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10))));
            return answer;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("mUserId", "20001").putExtra("mRegistNo", "13900000001");
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.orderList.size() == 10);
        // Scrolling far past the end triggers the request for page 2.
        activity.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> pages.size() == 2);
        // Lets the failed answer and its handling finish before the new gesture, moving the clock
        // 100 ms a round.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The finger pushes the list up at its end again.
        View layout = activity.refreshLayout;
        // The drag starts at the layout's bottom edge and moves up 100 px every 30 ms for ten
        // steps, then lifts 1000 px higher at 330 ms.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 30, MotionEvent.ACTION_MOVE, x, y - 100 * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y - 1000, 0));
        // The third request must be page 2 again, and its one order brings the list to 10 + 1 =
        // 11.
        waitFor(() -> pages.size() == 3);
        settle();
        assertEquals(Integer.valueOf(2), pages.get(2));
        assertEquals(11, activity.orderList.size());
    }

    /** Counts the requests path has answered. */
    private AtomicInteger count(String path) {
        AtomicInteger answered = new AtomicInteger();
        // The server's current handler is wrapped, and the count goes up only after it answers, so
        // a request that throws is not counted.
        BackendServer.Handler handler = server.handlers.get(path);
        server.on(path, request -> {
            Object answer = handler.handle(request);
            answered.incrementAndGet();
            return answer;
        });
        return answered;
    }

    /** Lets the answers already sent reach the screen. */
    private static void settle() throws InterruptedException {
        // About half a second of rounds that sleep and run whatever tasks are already due.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Unlike the coupon tests' wait, this one runs only tasks already due and never moves the
     * looper clock forward. The deadline is 20 s and the condition is checked once more at the
     * end.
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

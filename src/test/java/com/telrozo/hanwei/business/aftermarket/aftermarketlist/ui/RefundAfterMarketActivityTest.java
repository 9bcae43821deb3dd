/*
 * Drives the after-sale list and its search screen under Robolectric against an in-process backend
 * started by LocalBackend. setUp signs a phone in, gives that user a default address, places and
 * pays one order and opens one return on it, so each test starts with a single pending application
 * whose sequence is kept in roSeq. Screens are built from the intent that ARouter's navigation
 * recorded on the shadow application. waitFor then polls, idling the main looper, until the
 * fragment's list or views reach the expected state. Tests that need a failing or slow answer
 * replace the backend's handler for the return list and keep the old one to delegate to or put
 * back.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.ui.AfterMarketDetailActivity;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.AfterSaleEndpoints;
import backend.BackendServer;
import backend.CartEndpoints;
import backend.OrderEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The after-sale list shows the user's application in the "all" tab; tapping its row opens its
 * detail, and withdrawing it ends it on the backend. The search, by the keyboard's action key, finds
 * finished applications too, each row titled by its status; a search after a failed pull or page
 * hides its loading; scrolling while a pull or a search loads binds no row of the cleared list.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundAfterMarketActivityTest {

    /**
     * The same number signs in, finds the user in the store and goes on the address, so the three
     * stay in step.
     */
    private static final String PHONE = "13800000019";
    private BackendServer server;
    private Store.User user;
    /**
     * Sequence of the return opened in setUp; the list and search assertions compare rows against
     * it.
     */
    private String roSeq;

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a new application; clearing ARouter's static hasInit flag
        // lets init run again and bind to it.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        // Gives the user an address, marked as default, before the order is placed.
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 1);
        form.put("pay_type", 13);
        // The order goes through the same endpoint the app posts to; its answer's data.ono is the
        // order number that marking it paid and opening the return both need.
        String ono = LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
        // The order is marked paid before the return is opened on it.
        CartEndpoints.markPaid(server, user, ono);
        roSeq = OrderEndpoints.openReturn(server, user, ono, 1, "不想要了");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheApplicationAndWithdrawsIt() throws InterruptedException {
        // navigation only starts an intent; the shadow application records it, and the activity is
        // built from that intent so it receives what the route put in.
        ARouter.getInstance().build("/view/refundAfterMarket").navigation();
        RefundAfterMarketActivity activity = Robolectric.buildActivity(RefundAfterMarketActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The page with pageIndex 1 may not be attached yet, so its lookup stays inside the polled
        // condition.
        waitFor(() -> tab(activity, 1) != null && tab(activity, 1).list.size() == 1);
        RefundAfterMarketFragment all = tab(activity, 1);
        assertEquals(roSeq, all.list.get(0).getRoSeq());
        assertEquals("待审核", all.list.get(0).getApiStatusName());

        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        RefundAfterMarketFragment.ListAdapter.ViewHolder row = (RefundAfterMarketFragment.ListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        // Tapping the single-goods row opens the application's detail.
        row.itemView.performClick();
        // The first started intent was consumed when the list was built, so this one is the
        // detail's.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AfterMarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(roSeq, detail.getStringExtra("ro_seq"));
        // A pending application shows its cancel button before any click.
        assertEquals(View.VISIBLE, row.cancelButton.getVisibility());
        row.cancelButton.performClick();
        // The dialog is added by a fragment transaction, so both it and its view appear only after
        // the main looper runs.
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        // The button that withdraws the application is the one labelled so.
        TextView withdraw = dialog(activity).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.confirm_cancel_refund), withdraw.getText().toString());
        withdraw.performClick();
        // Withdrawing keeps the application in the list, now with the status 已撤销, rather than
        // removing it.
        waitFor(() -> all.list.size() == 1 && "已撤销".equals(all.list.get(0).getApiStatusName()));
    }

    @Test
    public void keyboardSearchFindsFinishedApplicationsWithTheirStatus() throws Exception {
        // The first application is done; a return opened after it waits for the goods to come back.
        AfterSaleEndpoints.review(server, user, roSeq);
        // The user's only order is the one placed in setUp.
        String ono = user.orders.getJSONObject(0).getString("ono");
        String returnSeq = OrderEndpoints.openReturn(server, user, ono, 2, "质量问题");
        AfterSaleEndpoints.review(server, user, returnSeq);
        // A key word that matches nothing first shows the empty layout, which proves the screen
        // ran its first search before the real one.
        ARouter.getInstance().build("/view/refundAfterMarketSearch").withString("search_key_word", "无此商品").navigation();
        RefundAfterMarketSearchActivity search = Robolectric.buildActivity(RefundAfterMarketSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> search.fragment.emptyLayout != null && search.fragment.emptyLayout.getVisibility() == View.VISIBLE);

        // The keyboard's action key sends the action the box asks for.
        EditText input = search.searchInput.getEditext();
        // The name of the order's first item matches both applications.
        search.searchInput.setText(user.orders.getJSONObject(0).getJSONArray("item_list").getJSONObject(0).getString("goods_name"));
        // IME_MASK_ACTION keeps only the action bits of the box's imeOptions and drops any flags,
        // so the listener receives the bare action id.
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> search.fragment.list.size() == 2);
        RecyclerView list = search.fragment.getView().findViewById(R.id.recycler_view);
        // Idling lets the list lay out its new rows; before that the holders looked up below can
        // be null.
        shadowOf(Looper.getMainLooper()).idle();
        RefundAfterMarketFragment.ListAdapter.ViewHolder done = (RefundAfterMarketFragment.ListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        RefundAfterMarketFragment.ListAdapter.ViewHolder waiting = (RefundAfterMarketFragment.ListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        // Rows come in the order the applications were opened: the reviewed one from setUp, then
        // the later return.
        assertEquals(roSeq, search.fragment.list.get(0).getRoSeq());
        // Each row's title follows from its status: 已完成 gives 售后服务已结束, and 待寄回 gives the request
        // to send the goods back.
        assertEquals("已完成", done.statusText.getText().toString());
        assertEquals("售后服务已结束", done.titleText.getText().toString());
        assertEquals(returnSeq, search.fragment.list.get(1).getRoSeq());
        assertEquals("待寄回", waiting.statusText.getText().toString());
        assertEquals("商家已同意退货，请寄回商品", waiting.titleText.getText().toString());
    }

    @Test
    public void aSearchAfterAFailedRefreshHidesTheLoading() throws Exception {
        String goodsName = user.orders.getJSONObject(0).getJSONArray("item_list").getJSONObject(0).getString("goods_name");
        ARouter.getInstance().build("/view/refundAfterMarketSearch").withString("search_key_word", goodsName).navigation();
        RefundAfterMarketSearchActivity search = Robolectric.buildActivity(RefundAfterMarketSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RefundAfterMarketFragment found = search.fragment;
        // Waiting for the loading to hide as well makes sure the first search has ended, so the
        // GONE checked at the end belongs to the second search.
        waitFor(() -> found.list.size() == 1 && found.loadingView.getVisibility() == View.GONE);

        // The pull fails; the next search then shows the loading again, and its answer hides it.
        BackendServer.Handler returns = server.handlers.get("/v1_order_return/returnOrderList");
        server.on("/v1_order_return/returnOrderList", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        // autoRefresh reports whether it started the pull; the pull's request is the one that
        // fails.
        assertTrue(found.refreshLayout.autoRefresh());
        // The failure surfaces as the backend's message in the fragment's toast.
        waitFor(() -> found.commonToast != null && "系统繁忙".equals(found.commonToast.textView.getText().toString()));
        server.on("/v1_order_return/returnOrderList", returns);
        EditText input = search.searchInput.getEditext();
        // The box still holds the key word from the intent, so this repeats the same search.
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> found.list.size() == 1);
        assertEquals(View.GONE, found.loadingView.getVisibility());
    }

    @Test
    public void aSearchAfterAFailedLoadMoreHidesTheLoading() throws Exception {
        RefundAfterMarketSearchActivity search = searchTenReturns();
        RefundAfterMarketFragment found = search.fragment;

        // Scrolling to the end asks for the second page, which fails; the next search hides its loading.
        BackendServer.Handler returns = server.handlers.get("/v1_order_return/returnOrderList");
        server.on("/v1_order_return/returnOrderList", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        // Scrolling far past the end reaches the last row and so asks for the next page.
        found.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> found.commonToast != null && "系统繁忙".equals(found.commonToast.textView.getText().toString()));
        server.on("/v1_order_return/returnOrderList", returns);
        EditText input = search.searchInput.getEditext();
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Ten, not more, shows the search replaced the list instead of adding to it.
        waitFor(() -> found.list.size() == 10);
        assertEquals(View.GONE, found.loadingView.getVisibility());
    }

    @Test
    public void scrollingWhileAPullOrASearchLoadsBindsNoClearedRow() throws Exception {
        RefundAfterMarketSearchActivity search = searchTenReturns();
        RefundAfterMarketFragment found = search.fragment;
        // Fewer laid-out children than items proves the list runs past the screen, so the scrolls
        // below bring new rows into binding.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(found.recyclerView.getChildCount() < 10);

        // The answer to the pull is held back while the user scrolls on.
        BackendServer.Handler returns = server.handlers.get("/v1_order_return/returnOrderList");
        // The latch holds the pull's answer on the backend's thread until the test counts it down,
        // so the scroll happens while the pull is loading.
        CountDownLatch pullAnswer = new CountDownLatch(1);
        server.on("/v1_order_return/returnOrderList", request -> {
            awaitQuietly(pullAnswer);
            return returns.handle(request);
        });
        assertTrue(found.refreshLayout.autoRefresh());
        // This scroll happens while the pull has cleared the list and has not yet answered.
        found.recyclerView.scrollBy(0, 100_000);
        pullAnswer.countDown();
        // Waiting for refreshing to drop shows the pull's answer arrived and was applied.
        waitFor(() -> found.list.size() == 10 && !found.refreshing);

        // The same while a search by the keyboard's action key is loading.
        CountDownLatch searchAnswer = new CountDownLatch(1);
        server.on("/v1_order_return/returnOrderList", request -> {
            awaitQuietly(searchAnswer);
            return returns.handle(request);
        });
        EditText input = search.searchInput.getEditext();
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Idling first lets the search's start run on the main thread before the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        found.recyclerView.scrollBy(0, 100_000);
        searchAnswer.countDown();
        waitFor(() -> found.list.size() == 10 && found.loadingView.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        // After all the scrolling, the first row must show the order number of the new list's
        // first item, bound from that list.
        RefundAfterMarketFragment.ListAdapter.ViewHolder first = (RefundAfterMarketFragment.ListAdapter.ViewHolder) found.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(found.getString(R.string.after_market_order_id, found.list.get(0).getRoSeq()), first.orderSeqText.getText().toString());
    }

    /** Opens ten returns of the first order and the search for its goods, once its first page shows. */
    private RefundAfterMarketSearchActivity searchTenReturns() throws Exception {
        String ono = user.orders.getJSONObject(0).getString("ono");
        // With the return opened in setUp, eleven applications match, more than the ten the list
        // shows once its first page loads.
        for (int i = 0; i < 10; i++) {
            OrderEndpoints.openReturn(server, user, ono, 1, "不想要了");
        }
        String goodsName = user.orders.getJSONObject(0).getJSONArray("item_list").getJSONObject(0).getString("goods_name");
        ARouter.getInstance().build("/view/refundAfterMarketSearch").withString("search_key_word", goodsName).navigation();
        RefundAfterMarketSearchActivity search = Robolectric.buildActivity(RefundAfterMarketSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The loading must be hidden too, so the first search has fully ended before the caller
        // goes on.
        waitFor(() -> search.fragment.list.size() == 10 && search.fragment.loadingView.getVisibility() == View.GONE);
        return search;
    }

    /**
     * Holds a backend request at most 20 seconds and then lets it go on either way, so a test that
     * never counts down cannot hang the server; an interrupt is kept as the thread's flag rather
     * than thrown.
     */
    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Finds the list page by pageIndex among the activity's fragments; returns null until that
     * page has been added.
     */
    private static RefundAfterMarketFragment tab(RefundAfterMarketActivity activity, int pageIndex) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RefundAfterMarketFragment && ((RefundAfterMarketFragment) fragment).pageIndex == pageIndex) {
                return (RefundAfterMarketFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns the first confirm dialog among the activity's fragments, or null while none is
     * shown.
     */
    private static ConfirmDialogFragment dialog(RefundAfterMarketActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms for at most 20 seconds, idling the main looper after each sleep so answers
     * posted back to it are applied; the final assert turns a timeout into a failure.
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

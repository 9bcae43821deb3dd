/*
 * Opens the goods list screen under Robolectric against a LocalBackend whose seed holds six goods,
 * with or without a key_word extra. It polls with waitFor until the activity's goodsList,
 * guessList or tagList reach the expected size; a key word that finds nothing makes the screen
 * load its guess list instead. To get more than one page, tests add copies of the seeded goods to
 * the store. To make a page fail, they replace the handler of the goods search or guess endpoint,
 * then put it back or switch a flag off. Scrolling by 100,000 pixels asks for the next page, and
 * idling the main looper a second closes the footer before the next scroll.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods list shows the goods the backend finds for the key word; the price tab sorts them
 * from the cheapest up, the default tab keeps the catalogue's order, the sales tab puts best sellers
 * first, and the self-support tag keeps only self-run goods; the toggle shows them in a grid whose cells open
 * the goods. Coming back from the cart after loading more shows each goods once. A further page that
 * fails leaves the goods shown, and the next scroll loads it. A new search drops the tags it shows
 * unselected. A guess list that fails to load ends its loading and says why, and paging goes on. A tag
 * chosen after the list's last page pages its own goods. Another search that finds nothing shows the
 * guesses from their first page, each once.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listIsFilledAndSortedByPrice() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        // Six is the whole seed when no key word narrows it.
        waitFor(() -> activity.goodsList.size() == 6);

        // One click on the price tab sorts ascending, with priceSort 1.
        activity.layoutPriceSort.performClick();
        // The size alone would also match the old list, so the order is checked too.
        waitFor(() -> activity.goodsList.size() == 6 && ascending(activity));
        assertEquals("纯棉毛巾三条装", activity.goodsList.get(0).getGoodsName());
        assertEquals(1, activity.goodsListRequest.getPriceSort());
    }

    @Test
    public void keyWordNarrowsTheList() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "保温杯"));
        waitFor(() -> activity.goodsList.size() == 1);
        assertEquals("不锈钢保温杯 500ml", activity.goodsList.get(0).getGoodsName());
        // The key word from the intent is also shown in the bar.
        assertEquals("保温杯", activity.tvKeyword.getText().toString());
    }

    @Test
    public void toggleShowsTheGoodsInAGridThatOpenTheirDetail() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 6);

        activity.btnToggleView.performClick();
        // The grid's cells exist only after the new layout manager has applied pending updates and
        // laid out position 1.
        waitFor(() -> activity.rvGoods.getLayoutManager() instanceof GridLayoutManager
                && !activity.rvGoods.hasPendingAdapterUpdates() && activity.rvGoods.getLayoutManager().findViewByPosition(1) != null);
        View cell = activity.rvGoods.getLayoutManager().findViewByPosition(1);
        assertEquals(activity.goodsList.get(1).getGoodsName(), ((TextView) cell.findViewById(R.id.tv_goods_name)).getText().toString());
        // A cell's price is the selling price with ¥ in front.
        assertEquals("¥" + activity.goodsList.get(1).getSellingPrice(), ((TextView) cell.findViewById(R.id.tv_goods_price)).getText().toString());

        cell.findViewById(R.id.ll_goods_grid_item).performClick();
        // Idling lets the click's start of the detail run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail receives the clicked goods' spu id.
        assertEquals(activity.goodsList.get(1).getSpuId(), started.getLongExtra("spu_id", 0));
    }

    @Test
    public void defaultAndSalesTabsAndSelfSupportTagReturnWhatTheySay() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        // The default tab, on at the start: the catalogue's order.
        waitFor(() -> activity.goodsList.size() == 6 && !activity.tagList.isEmpty());
        assertEquals("不锈钢保温杯 500ml", activity.goodsList.get(0).getGoodsName());
        assertEquals("铸铁炒锅 32cm", activity.goodsList.get(1).getGoodsName());

        // The sales tab (saleSort 2): best sellers first.
        activity.tvSortNew.performClick();
        // Both the request field and the new first goods are awaited, as the list answers after
        // the click.
        waitFor(() -> activity.goodsListRequest.getSaleSort() == 2 && "纯棉毛巾三条装".equals(activity.goodsList.get(0).getGoodsName()));
        assertEquals("每日坚果 30袋", activity.goodsList.get(1).getGoodsName());

        // The self-support tag keeps only self-run goods.
        int selfSupport = 0;
        // Finds the self_support tag's index; with no such tag, get throws and the test fails.
        while (!"self_support".equals(activity.tagList.get(selfSupport).getKey())) {
            selfSupport++;
        }
        // Copied into an effectively final local so the lambdas below can use it.
        int tag = selfSupport;
        // The tag's view may not be laid out yet when the tags arrive.
        waitFor(() -> activity.rvTags.getLayoutManager().findViewByPosition(tag) != null);
        activity.rvTags.getLayoutManager().findViewByPosition(tag).findViewById(R.id.tv_goods_tag).performClick();
        // Four of the six seeded goods are self-run.
        waitFor(() -> activity.goodsList.size() == 4);
        for (GoodsListBean.ListBean goods : activity.goodsList) {
            assertEquals(1, goods.getIsSelfSupport());
        }
        // The cup stays first, so the tag keeps the default order.
        assertEquals("不锈钢保温杯 500ml", activity.goodsList.get(0).getGoodsName());
    }

    @Test
    public void cartBackAfterLoadMoreShowsEachGoodsOnce() throws InterruptedException {
        // 12 goods: a full first page of 10 and a second page of 2.
        for (int i = 0; i < 6; i++) {
            // spu ids 100 to 105 keep the copies apart from the six originals.
            JSONObject goods = server.store.goods().getJSONObject(i).clone();
            goods.put("spu_id", 100 + i);
            server.store.goods().add(goods);
        }
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 10);
        // Rows must be laid out for the scroll to move the list.
        waitFor(() -> !activity.rvGoods.hasPendingAdapterUpdates() && activity.rvGoods.getChildCount() > 0);
        activity.rvGoods.scrollBy(0, 100_000);
        waitFor(() -> activity.goodsList.size() == 12);
        // The load-more footer closes after its rebound time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Posting the cart's back event makes the list reload; a size other than 12 shows the
        // reload has replaced the two pages.
        LiveEventBus.get().with("shopping_cart_back").post("");
        waitFor(() -> activity.goodsList.size() != 12);
        waitFor(() -> !activity.rvGoods.hasPendingAdapterUpdates());
        // The second page is loaded again after the reload; a goods shown twice would break the id
        // check below.
        activity.rvGoods.scrollBy(0, 100_000);
        waitFor(() -> activity.goodsList.size() >= 12);
        Set<Long> spuIds = new HashSet<>();
        for (GoodsListBean.ListBean goods : activity.goodsList) {
            // HashSet.add returns false for an id already seen.
            assertTrue(spuIds.add(goods.getSpuId()));
        }
    }

    @Test
    public void aFailedLoadMoreKeepsTheLoadedGoodsAndTheSamePageLoadsNext() throws InterruptedException {
        addCopies(6); // 12 goods: a full first page of 10 and a second page of 2.
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 10);
        waitFor(() -> !activity.rvGoods.hasPendingAdapterUpdates() && activity.rvGoods.getChildCount() > 0);
        // Kept to be put back once the failed page has been seen.
        BackendServer.Handler search = server.handlers.get("/v1_goods_search/index");
        server.on("/v1_goods_search/index", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        activity.rvGoods.scrollBy(0, 100_000);
        waitFor(() -> activity.commonToast != null && "系统繁忙".equals(activity.commonToast.textView.getText().toString()));
        // After the failed page the list stays on screen with its ten goods, not the empty layout.
        assertEquals(View.VISIBLE, activity.refreshGoods.getVisibility());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(10, activity.goodsList.size());

        // The failed page's footer closes, and the next scroll asks for that page again.
        server.on("/v1_goods_search/index", search);
        // The list already sits at its end, so it is first moved up; the next scroll then reaches
        // the end again and asks once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.rvGoods.scrollBy(0, -300);
        activity.rvGoods.scrollBy(0, 100_000);
        // Twelve means the failed second page was asked for again rather than skipped.
        waitFor(() -> activity.goodsList.size() == 12);
        Set<Long> spuIds = new HashSet<>();
        for (GoodsListBean.ListBean goods : activity.goodsList) {
            assertTrue(spuIds.add(goods.getSpuId()));
        }
    }

    @Test
    public void aNewSearchAfterATagListsWhatItFindsWithoutTheTag() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 6 && !activity.tagList.isEmpty());
        int selfSupport = 0;
        while (!"self_support".equals(activity.tagList.get(selfSupport).getKey())) {
            selfSupport++;
        }
        int tag = selfSupport;
        waitFor(() -> activity.rvTags.getLayoutManager().findViewByPosition(tag) != null);
        activity.rvTags.getLayoutManager().findViewByPosition(tag).findViewById(R.id.tv_goods_tag).performClick();
        waitFor(() -> activity.goodsList.size() == 4);

        // The search page comes back with a key word; the tags show unselected, and the towels,
        // which are not self-run, are found.
        activity.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("key_word", "毛巾"));
        // The tag reads unselected as soon as the result is handled, before the new list arrives.
        assertFalse(activity.tagList.get(tag).isClicked());
        // Only the towels match 毛巾, and they are found though the self-run tag was on before.
        waitFor(() -> activity.goodsList.size() == 1 && "纯棉毛巾三条装".equals(activity.goodsList.get(0).getGoodsName()));
        assertEquals(View.VISIBLE, activity.refreshGoods.getVisibility());
    }

    @Test
    public void aFailedGuessListEndsTheLoadingAndSaysWhy() throws InterruptedException {
        // Every guess request fails from the start.
        server.on("/v1_cart_index/guessYourLike", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        // This key word finds no goods, which makes the screen ask for guesses.
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "没有这种商品"));
        waitFor(() -> activity.commonToast != null && "系统繁忙".equals(activity.commonToast.textView.getText().toString()));
        // The empty layout stays shown and the loading is hidden despite the failure.
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.commonLoading.getVisibility());
    }

    @Test
    public void aFailedGuessPageIsLoadedByTheNextScroll() throws InterruptedException {
        addCopies(6); // 12 guessed goods: a full first page of 10 and a second page of 2.
        BackendServer.Handler guess = server.handlers.get("/v1_cart_index/guessYourLike");
        // Read on the backend's thread and set from the test, so the flag is atomic.
        AtomicBoolean failing = new AtomicBoolean();
        server.on("/v1_cart_index/guessYourLike", request -> {
            if (failing.get()) {
                throw new BackendServer.ApiError(1, "系统繁忙");
            }
            return guess.handle(request);
        });
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "没有这种商品"));
        // The guesses' first page of ten shows before paging is tried.
        waitFor(() -> activity.guessList.size() == 10);
        waitFor(() -> !activity.rvGuess.hasPendingAdapterUpdates() && activity.rvGuess.getChildCount() > 0);
        failing.set(true);
        activity.rvGuess.scrollBy(0, 100_000);
        waitFor(() -> activity.commonToast != null && "系统繁忙".equals(activity.commonToast.textView.getText().toString()));
        // The failed second page leaves the ten guesses shown.
        assertEquals(10, activity.guessList.size());

        failing.set(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Moved up first, since the list already sits at its end.
        activity.rvGuess.scrollBy(0, -300);
        activity.rvGuess.scrollBy(0, 100_000);
        // Twelve means the second page was asked for again after its failure.
        waitFor(() -> activity.guessList.size() == 12);
        Set<Long> spuIds = new HashSet<>();
        for (GoodsListBean.ListBean goods : activity.guessList) {
            assertTrue(spuIds.add(goods.getSpuId()));
        }
    }

    @Test
    public void aFailedGuessRefreshEndsAndTheNextScrollLoadsTheFollowingPage() throws InterruptedException {
        addCopies(15); // 21 guessed goods: pages of 10, 10 and 1.
        BackendServer.Handler guess = server.handlers.get("/v1_cart_index/guessYourLike");
        AtomicBoolean failing = new AtomicBoolean();
        server.on("/v1_cart_index/guessYourLike", request -> {
            if (failing.get()) {
                throw new BackendServer.ApiError(1, "系统繁忙");
            }
            return guess.handle(request);
        });
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "没有这种商品"));
        waitFor(() -> activity.guessList.size() == 10);
        waitFor(() -> !activity.rvGuess.hasPendingAdapterUpdates() && activity.rvGuess.getChildCount() > 0);
        activity.rvGuess.scrollBy(0, 100_000);
        waitFor(() -> activity.guessList.size() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        failing.set(true);
        // A refresh of the guesses fails while twenty are shown, and the twenty stay.
        activity.refreshGuess.autoRefresh();
        waitFor(() -> activity.commonToast != null && "系统繁忙".equals(activity.commonToast.textView.getText().toString()));
        assertEquals(20, activity.guessList.size());

        failing.set(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.rvGuess.scrollBy(0, -300);
        activity.rvGuess.scrollBy(0, 100_000);
        // At least 21, because the third page adds its one goods; a re-fetched first or second
        // page would add ids seen before, which the check below catches.
        waitFor(() -> activity.guessList.size() >= 21);
        Set<Long> spuIds = new HashSet<>();
        for (GoodsListBean.ListBean goods : activity.guessList) {
            assertTrue(spuIds.add(goods.getSpuId()));
        }
    }

    @Test
    public void aTagChosenAfterTheLastPageStillPagesItsGoods() throws InterruptedException {
        // Twelve copies take each of the six seeded goods twice, so the four self-run ones become
        // 4 + 8 = 12.
        addCopies(12); // 18 goods, 12 of them self-run: pages of 10 and 8.
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 10 && !activity.tagList.isEmpty());
        waitFor(() -> !activity.rvGoods.hasPendingAdapterUpdates() && activity.rvGoods.getChildCount() > 0);
        activity.rvGoods.scrollBy(0, 100_000);
        // Eighteen means both pages are in and the list has reached its last page.
        waitFor(() -> activity.goodsList.size() == 18);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Self-run: 12 goods, pages of 10 and 2.
        int selfSupport = 0;
        while (!"self_support".equals(activity.tagList.get(selfSupport).getKey())) {
            selfSupport++;
        }
        int tag = selfSupport;
        waitFor(() -> activity.rvTags.getLayoutManager().findViewByPosition(tag) != null);
        activity.rvTags.getLayoutManager().findViewByPosition(tag).findViewById(R.id.tv_goods_tag).performClick();
        // The tag restarts paging from the first page, ten of its twelve goods.
        waitFor(() -> activity.goodsList.size() == 10);
        waitFor(() -> !activity.rvGoods.hasPendingAdapterUpdates() && activity.rvGoods.getChildCount() > 0);
        activity.rvGoods.scrollBy(0, 100_000);
        // The scroll still pages after the earlier last page, and the remaining two arrive.
        waitFor(() -> activity.goodsList.size() == 12);
    }

    @Test
    public void aSortThatStillFindsNothingShowsEachGuessOnce() throws InterruptedException {
        addCopies(6); // 12 guessed goods: a full first page of 10 and a second page of 2.
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "没有这种商品"));
        waitFor(() -> activity.guessList.size() == 10);
        waitFor(() -> !activity.rvGuess.hasPendingAdapterUpdates() && activity.rvGuess.getChildCount() > 0);
        activity.rvGuess.scrollBy(0, 100_000);
        waitFor(() -> activity.guessList.size() == 12);

        // The key word still finds nothing under the sales sort, so the guesses load anew.
        activity.tvSortNew.performClick();
        // A size other than 12 shows the guesses were reloaded rather than kept; the check below
        // then catches any goods shown twice.
        waitFor(() -> activity.goodsListRequest.getSaleSort() == 2 && activity.guessList.size() != 12);
        Set<Long> spuIds = new HashSet<>();
        for (GoodsListBean.ListBean goods : activity.guessList) {
            assertTrue(spuIds.add(goods.getSpuId()));
        }
    }

    /** Adds copies of the first seeded goods under new spu ids. */
    private void addCopies(int count) {
        // i % 6 cycles through the six seeded goods, so the store must hold them at indexes 0 to
        // 5; the copies' ids count up from 200.
        for (int i = 0; i < count; i++) {
            JSONObject goods = server.store.goods().getJSONObject(i % 6).clone();
            goods.put("spu_id", 200 + i);
            server.store.goods().add(goods);
        }
    }

    private static GoodsListActivity open(Intent intent) {
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    /**
     * Checks for non-decreasing order by selling price parsed as a double; equal neighbours pass,
     * and an empty or single-item list counts as ascending.
     */
    private static boolean ascending(GoodsListActivity activity) {
        for (int i = 1; i < activity.goodsList.size(); i++) {
            GoodsListBean.ListBean before = activity.goodsList.get(i - 1);
            if (Double.parseDouble(before.getSellingPrice()) > Double.parseDouble(activity.goodsList.get(i).getSellingPrice())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Polls every 20 ms for at most 20 seconds, idling the main looper each round so answers
     * posted to it are applied; a condition still false at the deadline fails the assert.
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

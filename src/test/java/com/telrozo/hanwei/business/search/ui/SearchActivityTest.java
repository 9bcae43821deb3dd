/*
 * Tests the search screen against a local backend, with no login. Before each test, ARouter is
 * re-initialised on the current Application so routed screens are recorded where shadowOf looks
 * for them. Two tests trigger a search by calling SearchEditorActionListener directly with the
 * search action. The third types a prefix and taps the first suggestion row. Saved history is read
 * back from SpHelper under the current user's id.
 */
package com.telrozo.hanwei.business.search.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.goods.goodslist.ui.GoodsListActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.common.util.SpHelper;
import backend.BackendServer;
import search.ui.widget.SearchEditorActionListener;
import search.ui.widget.SearchResultAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page shows the hot keywords from the backend; a searched keyword is remembered in the
 * user's history and opens the goods list; an empty keyword is not remembered, and opened from the
 * goods list it goes back without a keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // Setting the static flag back to false lets the init call below bind ARouter to this
        // test's Application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keywordOpensGoodsListAndIsRemembered() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // The hot keywords arrive from the backend asynchronously, and three are expected.
        waitFor(() -> activity.hotKeywords.size() == 3);
        assertEquals("保温杯", activity.hotKeywords.get(0).getValue());

        activity.searchEdit.setText("龙井");
        // The listener is called directly with the search action and a null key event, in place of
        // the keyboard's search key.
        new SearchEditorActionListener(activity).onEditorAction(activity.searchEdit.getEditext(), EditorInfo.IME_ACTION_SEARCH, null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("龙井", started.getStringExtra("key_word"));
        assertEquals("龙井", history(activity).get(0));
        // After opening the goods list, the search screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnASuggestionsNameOpensItsGoods() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        activity.searchEdit.setText("保温");
        // Typing starts the suggestion lookup. findViewHolderForAdapterPosition returns null until
        // row 0 is bound and laid out, so both visibility and the holder are awaited.
        waitFor(() -> activity.resultList.isShown() && activity.resultList.findViewHolderForAdapterPosition(0) != null);
        TextView name = ((SearchResultAdapter.SearchResultViewHolder) activity.resultList.findViewHolderForAdapterPosition(0)).titleView;
        assertEquals("不锈钢保温杯 500ml", name.getText().toString());
        Finger.tap(name); // a finger on the suggestion's name

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("不锈钢保温杯 500ml", started.getStringExtra("key_word"));
    }

    @Test
    public void emptyKeywordIsNotRemembered() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                        .putExtra("from_goods_list", true)).setup().get();

        activity.searchEdit.setText("");
        // No waitFor follows: the result and history are checked right after the call.
        new SearchEditorActionListener(activity).onEditorAction(activity.searchEdit.getEditext(), EditorInfo.IME_ACTION_SEARCH, null);

        assertTrue(history(activity).isEmpty());
        // The result intent that the activity set for the screen that opened it.
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra("key_word"));
        assertNull(result.getStringExtra("kw_id_key"));
    }

    private static java.util.List<String> history(SearchActivity activity) {
        // History is kept per user under the user id followed by search_history_record, so the
        // lookup must use the same activity's userInfo.
        return SpHelper.getInstance(activity).getList(activity.userInfo.getUserId() + "search_history_record");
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

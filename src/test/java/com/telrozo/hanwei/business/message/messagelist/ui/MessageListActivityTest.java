/*
 * Drives MessageListActivity under Robolectric against a local backend where the user with PHONE
 * is logged in. The page is opened with a message type in _type and, in two tests, with an unread
 * count. Tests edit that user's messages in the store or wrap the messageList handler, then poll
 * with waitFor until the adapter or the loading view shows the result. They then check what
 * reached the store and which activity was started. waitFor idles the main looper between short
 * sleeps so backend replies are applied.
 */
package com.telrozo.hanwei.business.message.messagelist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message list of a type shows the user's messages; tapping an unread one marks it read on the
 * server and opens its link; leaving with unread messages marks the type all read first.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private static final String PHONE = "13800138002";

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
    public void tapMarksReadAndOpensLink() {
        Store.User user = server.store.usersByPhone.get(PHONE);
        JSONObject welcome = user.messages.getJSONObject(0);
        // Gives the first message a jump link, which the tap is expected to open.
        welcome.put("jump_url", "https://m.shop.example/coupons");

        // Type 1 with one unread message; the page keeps the count it is given and lowers it as
        // messages are read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("_type", "1")
                .putExtra("key_message_unread_count", 1);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();

        waitFor(() -> activity.adapter.getData().size() == 1);
        // The activity has no visible window, so the list is measured and laid out by hand at
        // 1080×1920 to create its first row view.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("欢迎加入商城", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        row.performClick();
        // The server sets is_read on this same store object, so the wait ends once the mark-read
        // request was handled.
        waitFor(() -> welcome.getIntValue("is_read") == 1);
        // The tap took the unread count from 1 to 0.
        assertEquals(0, activity.unreadCount);
        // The link opens in AppH5Activity, with the jump URL in the url extra.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.shop.example/coupons", opened.getStringExtra("url"));
    }

    @Test
    public void backWithUnreadMarksAllReadThenCloses() {
        Store.User user = server.store.usersByPhone.get(PHONE);
        // Type 3 with one unread message, so leaving has something to mark read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("_type", "3")
                .putExtra("key_message_unread_count", 1);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getData().size() == 1);

        // Back is consumed (true returned) so that the mark-all-read request is made before the
        // page closes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // isFinishing turns true only once the page calls finish after that request.
        waitFor(activity::isFinishing);
        // Only the message at index 1 is marked; the one at index 0 stays unread, so marking all
        // read touched just type 3's messages.
        assertEquals(1, user.messages.getJSONObject(1).getIntValue("is_read"));
        assertEquals(0, user.messages.getJSONObject(0).getIntValue("is_read"));
    }

    @Test
    public void aFirstPageWithoutListHidesTheLoading() {
        // The original handler is wrapped and only the list key is dropped from its reply, leaving
        // the rest of the first page's data.
        BackendServer.Handler messages = server.handlers.get("/v1_msg_message/messageList");
        server.on("/v1_msg_message/messageList", request -> {
            JSONObject data = (JSONObject) messages.handle(request);
            data.remove("list");
            return data;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("_type", "1");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        waitFor(() -> activity.commonLoading.getVisibility() == View.GONE);
        assertEquals(0, activity.adapter.getData().size());
    }

    @Test
    public void aFailedFirstPageHidesTheLoading() {
        // Every messageList request fails with API error 1.
        server.on("/v1_msg_message/messageList", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("_type", "1");
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        waitFor(() -> activity.commonLoading.getVisibility() == View.GONE);
        // The failed first page leaves page at 1.
        assertEquals(1, activity.page);
    }

    /**
     * Polls for up to 20 s, idling the main looper and sleeping 10 ms per round; the assert inside
     * the loop fails the test once the deadline passes, and an interrupt becomes an AssertionError
     * so callers declare no exception.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

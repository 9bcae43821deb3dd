/*
 * Opens MessageCenterActivity for a logged-in user whose server store gains one unread type-4
 * message. It checks each type's row: unread counts, preview text, visibility, and the
 * MessageListActivity intent that tapping the preview starts. Finger.tap is used on the preview
 * views, so opening a list goes through touch handling. waitFor runs the main looper until the
 * counts from the server arrive.
 */
package com.telrozo.hanwei.business.message.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre shows the unread counts of the logged-in user's messages and opens the list
 * of a type with its unread count, by a touch on the type's preview.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The login is made before the activity exists, so its first request already carries the
        // user.
        LocalBackend.login(server, "13800138001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsUnreadCountsAndOpensList() {
        JSONObject sale = new JSONObject();
        sale.put("message_type", "4");
        sale.put("title", "双十二预告");
        sale.put("is_read", 0);
        // The message is added before the activity is built, so the first load includes it.
        // userFor returns this phone's record in the store.
        server.store.userFor("13800138001").messages.add(sale);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();

        // The counts come from the server, so the test waits on the type-1 count before reading
        // the rest.
        waitFor(() -> activity.commentUnreadCount == 1);
        // The seed gives a new user one unread message of type 1 and one of type 3.
        assertEquals(View.VISIBLE, activity.commentRow.getVisibility());
        // The preview view shows the unread message's title, not a number.
        assertEquals("欢迎加入商城", activity.commentCountView.getText().toString());
        assertEquals(1, activity.followUnreadCount);
        // The seed holds no messages for the like row, so it is hidden.
        assertEquals(View.GONE, activity.likeRow.getVisibility());

        Finger.tap(activity.commentCountView);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("_type"));
        // The list receives the type as a string extra and the unread count as an int extra.
        assertEquals(1, started.getIntExtra("key_message_unread_count", 0));

        // The type-4 preview sits in the entry that opens the type-4 list.
        assertEquals("双十二预告", activity.systemCountView.getText().toString());
        Finger.tap(activity.systemCountView);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the type-4 preview opens the list with type "4".
        assertEquals("4", started.getStringExtra("_type"));
    }


    /**
     * Runs the main looper and sleeps until the condition holds, and fails once twenty seconds
     * pass.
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

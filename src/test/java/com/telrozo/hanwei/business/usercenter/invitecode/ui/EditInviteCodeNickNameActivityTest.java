/*
 * Tests the invite-card nickname editor against a local backend with one logged-in user. The
 * activity is started with the user's current nickname in the _nickName extra. An empty entry must
 * leave both the screen and the stored nickname unchanged. A new name must be saved on the server
 * and returned as the activity result under the same extra.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite-card nickname: an empty name is refused on the screen; a new one is saved and handed
 * back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInviteCodeNickNameActivityTest {
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800006666");
        user = server.store.userFor("13800006666");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emptyNameIsRefusedAndANewOneSaved() throws InterruptedException {
        String oldName = user.nickname;
        Intent intent = new Intent().putExtra("_nickName", oldName);
        EditInviteCodeNickNameActivity edit = Robolectric.buildActivity(EditInviteCodeNickNameActivity.class, intent).setup().get();
        assertEquals(oldName, edit.nickNameEditText.getText().toString());

        // After the empty confirm, one idle runs the pending main-looper work. The screen staying
        // open and the server nickname staying the same show that nothing was saved.
        edit.nickNameEditText.setText("");
        edit.confirmTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals(oldName, user.nickname);

        edit.nickNameEditText.setText("小明");
        edit.confirmTextView.performClick();
        // The screen finishes only after the server answers, so this polls instead of idling once.
        waitFor(edit::isFinishing);
        assertEquals("小明", user.nickname);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("小明", shadowOf(edit).getResultIntent().getStringExtra("_nickName"));
    }

    /**
     * Polls for up to 20 seconds, running the main looper every 20 ms so that callbacks posted
     * from the backend's thread are delivered. The final assert fails the test if the condition
     * never held.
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

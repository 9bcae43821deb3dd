/*
 * Tests acting as a member against a local backend that holds two logged-in users: the member, and
 * a second account, logged in last and raised to level 4. Typing the member's phone starts a
 * lookup that fills isRegister and shows the upline row. A wrong initial password must start
 * nothing. The right one must open the main screen with the app holding a token that the server
 * maps to the member.
 */
package com.telrozo.hanwei.business.usercenter.member.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.account.TokenHolder;
import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Acting member: the agent enters a member's phone (the member is looked up), a wrong initial
 * password is refused, the right one logs in as the member and goes back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActingMemberActivityTest {
    private BackendServer server;
    private Store.User member;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13900001234");
        LocalBackend.login(server, "13800000001");
        member = server.store.userFor("13900001234");
        server.store.userFor("13800000001").level = 4;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agentLogsInAsTheMember() throws InterruptedException {
        ActingMemberActivity acting = Robolectric.buildActivity(ActingMemberActivity.class).setup().get();
        acting.phoneEdit.setText("13900001234");
        // Waits until the phone lookup has come back, seen as isRegister 0 with the upline row
        // visible.
        waitFor(() -> acting.isRegister == 0 && acting.uplineLayout.getVisibility() == View.VISIBLE);

        acting.passwordEdit.setText("000000");
        acting.submitButton.performClick();
        // A refusal gives no signal to wait for, so the looper is idled, given 300 ms for the
        // backend's reply and idled again before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(acting).getNextStartedActivity());

        acting.passwordEdit.setText("001234");
        acting.submitButton.performClick();
        waitFor(() -> shadowOf(acting).peekNextStartedActivity() != null);
        Intent main = shadowOf(acting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token the app now holds belongs to the member on the server, which shows the login
        // switched accounts.
        assertEquals(member, server.store.tokens.get(TokenHolder.token));
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms, and fails through the final
     * assert if the condition never held.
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

/*
 * Runs UserInfoActivity under Robolectric against a local BackendServer that has two logged-in
 * users. It checks that the profile shows the second user and that binding the first as referrer
 * through InviteCodeDialogFragment works. It then checks that a fresh profile shows the referrer
 * and hides the bind button. setUp logs both phones in before reading their Store.User records, so
 * the token left in place belongs to the second user, and tearDown stops the server after every
 * test. waitFor polls and pumps the main looper because the screens load their data over HTTP on
 * other threads.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.ui;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;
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
import backend.UserEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile shows the user from the backend; binding a referrer by invite code (the dialog looks
 * up the referrer's nickname first) shows the referrer on the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private BackendServer server;
    private Store.User referrer;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The order matters: each login overwrites the stored token, so the later phone is the
        // user the activity acts as.
        LocalBackend.login(server, "13800003333");
        LocalBackend.login(server, "13800004444");
        referrer = server.store.userFor("13800003333");
        user = server.store.userFor("13800004444");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileShowsTheUserAndTheBoundReferrer() throws InterruptedException {
        // setup() takes the activity through create, start and resume; the nickname arrives
        // asynchronously, hence the wait before asserting.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> profile.nicknameText.getText().length() > 0);
        assertEquals(user.nickname, profile.nicknameText.getText().toString());
        assertEquals(String.valueOf(user.id), profile.customerNumText.getText().toString());
        assertEquals(View.VISIBLE, profile.bindButton.getVisibility());

        profile.bindButton.performClick();
        // Idling the main looper lets the click's fragment transaction commit, so the dialog
        // appears in getFragments.
        shadowOf(Looper.getMainLooper()).idle();
        InviteCodeDialogFragment dialog = null;
        // The last InviteCodeDialogFragment found wins; if none was shown, dialog stays null and
        // the line after the loop throws.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InviteCodeDialogFragment) {
                dialog = (InviteCodeDialogFragment) fragment;
            }
        }
        EditText codeInput = dialog.getView().findViewById(R.id.invite_code_input);
        codeInput.setText(UserEndpoints.inviteCode(referrer));
        // A separate final copy lets the lambdas capture it, since dialog is reassigned in the
        // loop and so is not effectively final.
        InviteCodeDialogFragment shown = dialog;
        waitFor(() -> referrer.nickname.equals(shown.nicknameEditText.getText().toString()));

        dialog.getView().findViewById(R.id.invite).performClick();
        // Done once the dialog has closed, whether it was removed (getDialog null) or only hidden.
        waitFor(() -> shown.getDialog() == null || !shown.getDialog().isShowing());

        // A new activity instance loads again from the backend, so the checks below read stored
        // state, not the first screen's.
        UserInfoActivity reopened = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> reopened.superiorText.getText().length() > 0);
        assertEquals(referrer.id + " " + referrer.nickname, reopened.superiorText.getText().toString());
        assertEquals(View.GONE, reopened.bindButton.getVisibility());
    }

    /**
     * Polls every 20 ms for up to 20 s and idles the main looper each round so posted callbacks
     * run; the final assert fails the test if the deadline passed with the condition still false.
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

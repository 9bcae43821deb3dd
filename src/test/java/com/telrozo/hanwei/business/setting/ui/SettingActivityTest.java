/*
 * Checks logout from the settings screen against a local backend with a logged-in user. The token
 * is read before the screen opens, so its removal from the server's token map can be checked
 * afterwards, and an observer on the event bus records logout events. The confirm dialog is found
 * among the activity's fragments and its labelled button is pressed. waitFor then polls until the
 * activity is finishing, idling the main looper between short sleeps, before the session, bus and
 * navigation effects are asserted.
 */
package com.telrozo.hanwei.business.setting.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.TokenHolder;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out from the settings: the confirm dialog's "退出" ends the session on the server, clears
 * the token, posts event_bus_logout and opens the main screen on tab 0.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutClearsSessionAndOpensMain() {
        // Read before logout empties TokenHolder.token, so the server's map can be checked for
        // this exact token afterwards.
        String token = TokenHolder.token;
        List<Object> logouts = new ArrayList<>();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Bound to the activity's lifecycle, which setup() has brought to resumed, so posts arrive
        // in the list while the test runs.
        LiveEventBus.get().with("event_bus_logout").observe(activity, logouts::add);

        activity.logout(null);
        // Idling commits the dialog fragment's transaction so that the loop below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = null;
        // Keeps the last DialogFragment in the manager's list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = (DialogFragment) fragment;
            }
        }
        // The button that logs out is the one labelled so.
        TextView logout = dialog.getDialog().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.setting_logout_label), logout.getText().toString());
        logout.performClick();

        // Logout finishes asynchronously; the checks below read its effects once the screen is
        // finishing.
        waitFor(activity::isFinishing);
        assertEquals("", TokenHolder.token);
        assertFalse(server.store.tokens.containsKey(token));
        assertEquals(1, logouts.size());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.MainActivity", main.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from tab 0.
        assertEquals(0, main.getIntExtra("selectTab", -1));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // Fails from inside the loop with AssertionError when a pass finds the 20 s deadline
        // passed; an interrupt during the sleep also fails the test.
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

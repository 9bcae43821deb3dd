/*
 * Drives the acting-member screen against a local backend whose validator endpoint always says the
 * agent must pick one of two subordinate accounts, and checks that the resulting choice dialog can
 * still be dismissed after the activity is recreated. setUp starts the backend, logs an account in
 * and raises its level before any screen is built. The test types a phone number, polls until the
 * dialog shows up, recreates the activity and then dismisses every choice dialog it finds.
 * userChoice looks the dialog up in the fragment manager, and waitFor advances the main looper
 * until a condition holds or time runs out.
 */
package com.telrozo.hanwei.business.usercenter.member.ui;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Acting member, a phone with two accounts: the agent is asked to choose one; the screen is
 * rotated while the choice shows, and the choice is then closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActingMemberDialogFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000001");
        server.store.userFor("13800000001").level = 4;
        // Replaces the validator endpoint. Whatever is sent, it answers is_register 0 and
        // is_need_select 1, with a user_list of two entries, ids 2001 and 2002, each with upline
        // id 0 and an empty upline name.
        server.on("/v1_user_acting/validator", request -> {
            JSONArray users = new JSONArray();
            for (long id : new long[]{2001, 2002}) {
                JSONObject item = new JSONObject();
                item.put("subordinate_user_id", id);
                item.put("upline_cp_id", 0);
                item.put("upline_cp_name", "");
                users.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("is_register", 0);
            data.put("is_need_select", 1);
            data.put("user_list", users);
            return data;
        });
    }

    @After
    public void tearDown() {
        // Stops the backend after each test, so the next setUp starts a fresh one.
        server.stop();
    }

    @Test
    public void userChoiceClosesAfterTheScreenIsRecreated() throws InterruptedException {
        ActivityController<ActingMemberActivity> controller = Robolectric.buildActivity(ActingMemberActivity.class).setup();
        // No button is clicked: setting the text alone must lead to the validator call and the
        // dialog. waitFor polls for up to 20 seconds.
        controller.get().phoneEdit.setText("13900001234");
        waitFor(() -> userChoice(controller.get()) != null);

        // Recreation rebuilds the activity and its fragments. The loop below then dismisses every
        // choice dialog it finds, idling after each one so the removal is applied before the next
        // lookup.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ActingMemberDialogFragment choice;
        while ((choice = userChoice(controller.get())) != null) {
            choice.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, userChoice(controller.get()));
    }

    /**
     * Returns the first ActingMemberDialogFragment among the activity's fragments, or null when
     * there is none.
     */
    private static ActingMemberDialogFragment userChoice(ActingMemberActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActingMemberDialogFragment) {
                return (ActingMemberDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Checks the condition, then sleeps 20 ms and runs the main looper's queued tasks, until the
     * condition holds or 20 seconds pass. The final assertion fails the test on a timeout. Idling
     * lets work posted to the main thread run while the test thread waits.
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

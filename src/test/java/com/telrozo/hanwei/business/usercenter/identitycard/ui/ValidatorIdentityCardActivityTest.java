/*
 * Builds the real-name screen, types a name and an 18-character number with a wrong last
 * character, and checks that submitting keeps the screen open. It then changes only that character
 * and waits until the screen finishes. The result must carry the name, the full number and a
 * masked form of the number.
 */
package com.telrozo.hanwei.business.usercenter.identitycard.ui;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-name check: a number with a wrong check digit is refused on the screen; a valid one is
 * checked by the backend and the checked name and number go back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidatorIdentityCardActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800007777");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongNumberIsRefusedAndAValidOneReturned() throws InterruptedException {
        ValidatorIdentityCardActivity check = Robolectric.buildActivity(ValidatorIdentityCardActivity.class).setup().get();
        check.nameInput.getInputNum().setText("张三");
        check.cardNumberInput.getInputNum().setText("110105194912310021");
        // Submit is enabled with both fields filled, before the number has been checked at all.
        assertTrue(check.submitButton.isEnabled());
        check.submitButton.performClick();
        // A single idle suffices here, because the refusal is expected without any backend round
        // trip; the screen must still be open afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());

        // Only the last character changes, so the outcome turns on that character alone.
        check.cardNumberInput.getInputNum().setText("11010519491231002X");
        check.submitButton.performClick();
        waitFor(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        Intent result = shadowOf(check).getResultIntent();
        assertEquals("张三", result.getStringExtra("real_name"));
        assertEquals("11010519491231002X", result.getStringExtra("real_card"));
        // The masked form keeps the first six and last four characters and puts eight asterisks
        // between: 110105 + ******** + 002X.
        assertEquals("110105********002X", result.getStringExtra("public_real_card"));
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each time, then asserts so a
     * timeout fails the test.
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

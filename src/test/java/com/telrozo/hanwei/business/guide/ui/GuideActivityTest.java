/*
 * Each test builds GuideActivity directly and works on it synchronously. It clicks in the
 * agreement dialog, presses the start button or sends touch events to the window, then checks the
 * stored flag, the current page or the screen that was started. The accepted case builds a real
 * SplashActivity from the started intent to check that it goes on to MainActivity. No backend is
 * started.
 */
package com.telrozo.hanwei.business.guide.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.splash.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.common.util.SpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guide shows the privacy agreement until it is accepted; the start button then leads through
 * the splash screen to the main screen. Refusing the agreement leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // The flag is static, so null is passed as the receiver. Clearing it makes the init below
        // run again.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void acceptedAgreementLeadsThroughSplashToMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Robolectric gives each test a fresh application with no stored agreement, so the dialog
        // is already added once setup returns.
        SecretAgreementDialogFragment dialog = guide.secretDialog;
        assertTrue(dialog.isAdded());

        dialog.getDialog().findViewById(R.id.secret_agreement_confirm_button).performClick();
        // Accepting stores app_user_secret_agreement as true. The default of false means an unset
        // flag reads as not accepted.
        assertTrue(SpHelper.getInstance(guide).getBoolean("app_user_secret_agreement", false));

        guide.findViewById(R.id.guide_ar_start).performClick();
        assertTrue(guide.isFinishing());
        // The activity's shadow records the intents this activity started.
        Intent splash = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Splash finishes and starts the main screen during setup, so nothing needs waiting for.
        assertTrue(splashActivity.isFinishing());
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void refusedAgreementLeavesTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        SecretAgreementDialogFragment dialog = guide.secretDialog;

        dialog.getDialog().findViewById(R.id.secret_agreement_refuse_button).performClick();

        assertTrue(guide.isFinishing());
        // Refusing finishes the guide and leaves the flag unset or false.
        assertFalse(SpHelper.getInstance(guide).getBoolean("app_user_secret_agreement", false));
    }

    /** Two quick swipes to the left turn the guide to its last page, where the start button shows. */
    @Test
    public void swipesLeadToTheStartButton() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View window = guide.getWindow().getDecorView();
        // Each pass is one swipe: a touch down at x 300, moves to 200 and 100, and a lift at 100,
        // all within 30 ms. Two swipes move the guide from page 0 to page 2.
        for (int i = 0; i < 2; i++) {
            // All four events share one downTime, so the window treats them as a single gesture.
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 400, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 400, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 100, 400, 0));
        }
        assertEquals(2, guide.currentPage);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());
    }
}

package com.telrozo.hanwei.business.guide.ui;

import android.content.Intent;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void acceptedAgreementLeadsThroughSplashToMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        SecretAgreementDialogFragment dialog = guide.secretDialog;
        assertTrue(dialog.isAdded());

        dialog.getDialog().findViewById(R.id.secret_agreement_confirm_button).performClick();
        assertTrue(SpHelper.getInstance(guide).getBoolean("app_user_secret_agreement", false));

        guide.findViewById(R.id.guide_ar_start).performClick();
        assertTrue(guide.isFinishing());
        Intent splash = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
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
        assertFalse(SpHelper.getInstance(guide).getBoolean("app_user_secret_agreement", false));
    }
}

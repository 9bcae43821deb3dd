/*
 * Signs in a user on the local backend, builds each help activity, clicks one view and checks the
 * intent it started through the activity's shadow. The expected version text is formatted from the
 * string resource with the versionName the package manager reports, so the check holds whatever
 * version the build has.
 */
package com.telrozo.hanwei.business.help;

import android.content.Intent;
import android.widget.TextView;

import com.aldetec.udesk.activity.UdeskChatActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.web.AboutUsUrls;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About us shows the app version and opens the agreement in the web screen; cancel account opens
 * the customer-service chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsAndCancelAccountTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The user is signed in before either activity is built.
        LocalBackend.login(server, "13800003333");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutUsShowsVersionAndOpensAgreement() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Read at runtime from the package info rather than fixed in the test.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.help_about_version, version),
                ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());

        about.findViewById(R.id.about_us_user_agreement).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the agreement address in its url extra.
        assertEquals(AboutUsUrls.userAgreementUrl, web.getStringExtra("url"));
    }

    @Test
    public void cancelAccountOpensCustomerServiceChat() {
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();

        // Clicking cancel_account_id starts the chat directly, with no confirmation step in
        // between.
        cancel.findViewById(R.id.cancel_account_id).performClick();

        Intent chat = shadowOf(cancel).getNextStartedActivity();
        assertEquals(UdeskChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}

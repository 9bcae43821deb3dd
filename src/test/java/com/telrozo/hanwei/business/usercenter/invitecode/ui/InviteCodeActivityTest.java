/*
 * Tests the invite card opened through its route URL against a local backend. The route only
 * records a start intent, so the test builds InviteCodeActivity from that intent and compares the
 * shown nickname and formatted invite code with what getInvitationInfo returns. Tapping help shows
 * a share panel whose title names the user. Tapping the poster entry in that panel draws the card
 * into a bitmap, which a second panel carries. waitForPanel polls the fragment manager for the
 * newest share panel that has a view, running the main looper between checks.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Predicate;

import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite card (/view/inviteCode) from /v1_user_inviteCode/getInvitationInfo, its share panel
 * with the mini-program card, and the poster entry that draws the card into a bitmap for a second
 * panel.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138069");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardIsShownAndSharedAsPoster() throws Exception {
        // A bare host activity only gives openUrl a context to start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.openUrl(host, "hanwei://view/inviteCode", null);
        Intent started = null;
        // Polls for up to 20 seconds, idling the main looper each round, until the routed start
        // intent appears.
        for (long end = System.currentTimeMillis() + 20_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, started).setup().get();

        // Fetches the same invitation data the screen loads, to serve as the expected values.
        JSONObject info = LocalBackend.post(server, "/v1_user_inviteCode/getInvitationInfo", new JSONObject()).getJSONObject("data");
        String nickname = server.store.userFor("13800138069").nickname;
        // Both beans being loaded means the card and the share data are in place; this predicate
        // ignores the panel.
        waitForPanel(invite, p -> invite.inviteCodeBean != null && invite.shareBean != null);
        assertEquals(nickname, invite.nicknameTextView.getText().toString());
        assertEquals(invite.formatInviteCode(info.getString("invite_code")), invite.inviteCodeTextView.getText().toString());
        assertEquals(View.VISIBLE, invite.merchantCardLayout.getVisibility());

        invite.inviteHelpTextView.performClick();
        ShareDialogFragment panel = waitForPanel(invite, p -> p != null);
        assertTrue(panel.shareLauncher.content.title, panel.shareLauncher.content.title.contains(nickname));

        // the poster entry (264) draws the card and offers it as an image
        RecyclerView items = panel.itemRecyclerView;
        // The share items are measured at 1080 wide with unbounded height and laid out at the
        // measured height, so every item gets a view holder.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        // Adapter position 1 is taken to be the poster entry, and its icon tag confirms this.
        ShareDialogFragment.ShareAdapter.ItemViewHolder poster =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(1);
        assertEquals(264, poster.iconFont.getTag());
        poster.root.performClick();
        // A panel carrying an image means the poster has been drawn, and a positive width shows
        // the image is not empty.
        ShareDialogFragment image = waitForPanel(invite, p -> p != null && p.shareLauncher.content.image != null);
        assertNotNull(image);
        assertTrue(image.shareLauncher.content.image.getWidth() > 0);
    }

    /** Waits until done holds for the newest share panel on show (null when none is). */
    private static ShareDialogFragment waitForPanel(InviteCodeActivity activity, Predicate<ShareDialogFragment> done)
            throws InterruptedException {
        // The deadline covers the whole wait. Each round tests the condition before checking the
        // time, so a condition that already holds returns at once.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShareDialogFragment panel = null;
            // Later fragments in the list win, so the panel found is the last attached one that
            // has a view. A dismissed panel with no view is skipped.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    panel = (ShareDialogFragment) fragment;
                }
            }
            if (done.test(panel)) {
                return panel;
            }
            assertTrue("not within 10 s", System.currentTimeMillis() < end);
            // Advances the main looper by 20 ms of virtual time so posted and delayed work runs,
            // then sleeps briefly so the backend's thread can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}

/*
 * Exercises MainActivity's tabs against a local backend. It covers taps on tab-bar views tagged
 * with their tab ids, the selectTab extra on create and in onNewIntent, and login events that make
 * the activity recompute mode and rebuild the bar. Login state is set through UserManager and the
 * is_display_material_library bus key. Each bus post is followed by idling the main looper,
 * because the observers run there.
 */
package com.telrozo.hanwei;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import user.data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen switches tabs from its bar and from the selectTab extra, and rebuilds the bar
 * by the mode rule: guest, member (level up to 5 but 4), agent (level 4 or above 5).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsSwitchAndBarFollowsTheMode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity with no logged-in user starts in mode 1, the guest bar, on the home
        // tab.
        assertEquals(1, main.mode);
        assertEquals(MainActivity.TAB_HOME, main.currentTab);

        // Each tab view carries its tab id as the view tag, so findViewWithTag reaches the button
        // for a tab.
        main.tabBar.findViewWithTag(MainActivity.TAB_CLASSIFICATION).performClick();
        assertEquals(MainActivity.TAB_CLASSIFICATION, main.currentTab);
        // Switching hides the old tab's fragment rather than removing it, so both stay findable
        // through tabTag.
        assertFalse(fragment(main, MainActivity.TAB_CLASSIFICATION).isHidden());
        assertTrue(fragment(main, MainActivity.TAB_HOME).isHidden());

        // Level 6 is above 5, so the rule gives agent mode 3: the material library is in,
        // community is out, and the current tab is kept because the new bar still holds
        // classification.
        loginEvent(main, 6);
        assertEquals(3, main.mode);
        assertTrue(main.hasTab(MainActivity.TAB_MATERIAL_LIBRARY));
        assertFalse(main.hasTab(MainActivity.TAB_COMMUNITY));
        assertEquals(MainActivity.TAB_CLASSIFICATION, main.currentTab);

        // Level 4 is the exception in the member range and also gives mode 3; level 2 then gives
        // member mode 2.
        loginEvent(main, 4);
        assertEquals(3, main.mode);
        loginEvent(main, 2);
        assertEquals(2, main.mode);

        // Posting 1 instead of 2 on the same key brings the activity back to mode 1, whose bar
        // holds the community tab again.
        LiveEventBus.get().with("is_display_material_library").post(1);
        idle();
        assertEquals(1, main.mode);
        assertTrue(main.hasTab(MainActivity.TAB_COMMUNITY));
    }

    @Test
    public void selectTabExtraShowsThatTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("selectTab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // selectTab 1 resolves to TAB_CLASSIFICATION when the activity is created.
        assertEquals(MainActivity.TAB_CLASSIFICATION, main.currentTab);

        main.onNewIntent(new Intent().putExtra("selectTab", 0));
        assertEquals(MainActivity.TAB_HOME, main.currentTab);

        // A tab the guest bar does not hold shows the home tab.
        main.onNewIntent(new Intent().putExtra("selectTab", MainActivity.TAB_MATERIAL_LIBRARY));
        assertEquals(MainActivity.TAB_HOME, main.currentTab);
    }

    @Test
    public void guestTapOnUserCentreOpensLoginThenTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assume skips the test, rather than failing it, when the guest bar has no user-centre
        // tab.
        Assume.assumeTrue(main.hasTab(MainActivity.TAB_USER_CENTER));

        main.tabBar.findViewWithTag(MainActivity.TAB_USER_CENTER).performClick();
        // The guest's tap leaves home as the current tab and starts LoginActivity; the login event
        // then completes the switch.
        assertEquals(MainActivity.TAB_HOME, main.currentTab);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.business.login.ui.LoginActivity", login.getComponent().getClassName());

        LiveEventBus.get().with("event_bus_login").post(new LoginEventBusBean());
        idle();
        assertEquals(MainActivity.TAB_USER_CENTER, main.currentTab);
        // Once the pending callback has switched to the user-centre tab it is cleared, so
        // getPendingLoginCallback returns null.
        assertNull(MainActivity.getPendingLoginCallback(main));
    }

    private static Fragment fragment(MainActivity main, int tab) {
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.tabTag(tab));
    }

    /** A login of a user of the level, as LoginActivity reports it. */
    private static void loginEvent(MainActivity main, int level) {
        UserInfo info = new UserInfo();
        info.setUserId(7);
        info.setLevel(level);
        // The user info is stored before the bus post, so when the activity reacts to the post it
        // reads the given level.
        UserManager.getInstance().updateUserInfo(main, info);
        LiveEventBus.get().with("is_display_material_library").post(2);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which delivers LiveEventBus posts to the
        // activity's observers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens MainActivity on the material-library tab as a logged-in user stored with level 6. It
 * checks that the tab's banner loads one image from the server and that the shop shortcut starts
 * the web page activity. setUp logs in on the server and stores the user info before the activity
 * is built, so both are in place when it is created. waitFor runs the main looper until the
 * banner's images arrive.
 */
package com.telrozo.hanwei.business.materiallibrary.ui;

import android.content.Intent;
import android.os.Looper;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import user.data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An agent (level 6) finds the material library tab: its banner comes from the slides of
 * position 110, and the shop shortcut opens the shop's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryFragmentTest {
    /**
     * The server is started fresh in each setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138071");
        UserInfo info = new UserInfo();
        info.setUserId(7);
        info.setLevel(6);
        // Stores user id 7 at level 6 through UserManager before MainActivity is created.
        UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerAndShortcuts() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("selectTab", MainActivity.TAB_MATERIAL_LIBRARY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(MainActivity.TAB_MATERIAL_LIBRARY, main.currentTab);
        // The fragment is looked up by the tag that tabTag gives for the tab.
        MaterialLibraryFragment fragment = (MaterialLibraryFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_MATERIAL_LIBRARY));

        // Banner images come from the server, so the test waits until exactly one has arrived.
        waitFor(() -> fragment.banner.images.size() == 1);
        // The expected image URL is built on this server's baseUrl plus the static path.
        assertEquals(server.baseUrl() + "/static/banner-3.png", fragment.banner.images.get(0));

        fragment.getView().findViewById(R.id.tvShop).performClick();
        // The click starts the activity synchronously, so the started intent can be read from the
        // activity's shadow at once.
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), shop.getComponent().getClassName());
    }

    /**
     * Sleeps and runs the main looper until the condition holds or twenty seconds pass, then
     * asserts the condition once more.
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

/*
 * Fills the two fields of the shop settings screen, checks that the save button follows the intro,
 * saves, and waits for the screen to finish. It then reads the shop back through getMyAbout, which
 * proves the values reached the backend and are not only shown on the screen.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop settings screen saves the name and intro typed in through editAbout and closes; the
 * save button stays disabled while the intro is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGarveVikInfoActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000016");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesNameAndIntro() throws Exception {
        EditGarveVikInfoActivity activity = Robolectric.buildActivity(EditGarveVikInfoActivity.class).setup().get();

        activity.nameEdit.setText("小王的店");
        // With only the name filled, the button is still disabled, so enabling it depends on the
        // intro.
        assertFalse(activity.saveButton.isEnabled());
        activity.introEdit.setText("每日好物");
        assertTrue(activity.saveButton.isEnabled());
        activity.saveButton.performClick();

        // Polls up to 100 times at 50 ms, about 5 s in all. Each pass idles the main looper so the
        // save response and the finish it triggers can run.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());

        // Posts an empty form; the logged-in session decides whose shop comes back.
        JSONObject shop = LocalBackend.post(server, "/v1_user_VirtualShop/getMyAbout", new JSONObject()).getJSONObject("data");
        assertEquals("小王的店", shop.getString("name"));
        assertEquals("每日好物", shop.getString("intro"));
    }
}

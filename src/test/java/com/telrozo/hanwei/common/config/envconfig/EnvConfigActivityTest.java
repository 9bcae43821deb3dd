/*
 * Fills the dev environment's URL fields on EnvConfigActivity and confirms them. It then checks
 * that the choice lands in SpHelper settings and in the DeviceHelper and ServiceFactory statics,
 * and that a Retrofit service created afterwards reaches the local BackendServer. The primary and
 * upgrade URLs point at the running server so the final request can succeed; the other URLs are
 * only compared as text.
 */
package com.telrozo.hanwei.common.config.envconfig;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.splash.model.SplashBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.util.SpHelper;
import app.device.DeviceHelper;
import app.splash.api.SplashApi;
import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Confirming an environment saves its URLs to the sp_key_* settings, and the next requests go to
 * the saved primary URL.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvConfigActivityTest {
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
    public void confirmSavesTheEnvironmentsUrls() {
        EnvConfigActivity activity = Robolectric.buildActivity(EnvConfigActivity.class).setup().get();
        // Clicking the dev tab selects the environment that the edited fields and sp_key_cur_env
        // refer to.
        activity.findViewById(R.id.dev_tab_layout).performClick();
        activity.devPrimaryUrlEdit.setText(server.baseUrl());
        activity.devH5UrlEdit.setText("https://h5.dev.example");
        activity.devPcUrlEdit.setText("https://pc.dev.example");
        activity.devCommunityUrlEdit.setText("https://community.dev.example");
        activity.devUpgradeUrlEdit.setText(server.baseUrl());

        // Confirm applies the settings at once; the asserts below run without idling the looper.
        activity.findViewById(R.id.confirm_tv).performClick();

        SpHelper settings = SpHelper.getInstance(activity);
        assertEquals("dev", settings.getString("sp_key_cur_env", ""));
        assertEquals(server.baseUrl(), settings.getString("sp_key_primary_base_url", ""));
        assertEquals("https://h5.dev.example", settings.getString("sp_key_h5_base_url", ""));
        assertEquals("https://community.dev.example", DeviceHelper.communityBaseUrl);
        assertEquals(server.baseUrl(), ServiceFactory.baseUrl);

        // blockingFirst makes the call synchronous on this thread; code 0 shows the reply came
        // from the server at the saved primary URL.
        GeneralEntity<SplashBean> reply = ServiceFactory.create(SplashApi.class).getFlashScreen().blockingFirst();
        assertEquals(0, reply.code);
    }
}

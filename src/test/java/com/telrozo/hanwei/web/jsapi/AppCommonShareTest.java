package com.telrozo.hanwei.web.jsapi;

import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's "share" call without the panel (showPopUp 0, shareType 1): the share card comes from
 * /v1_activity_share/share and goes straight to WeChat, which is not installed here, so the page's
 * screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCommonShareTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138063");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void directShareGoesToWeChat() throws Exception {
        String page = server.baseUrl() + "/h5/lottery/index";
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", page)).setup().get();
        activity.webViewClient.onPageFinished(activity.webView, page);

        String share = "{\"showPopUp\":0,\"shareType\":1,\"businessType\":1,\"params\":\"7\","
                + "\"shareParamType\":\"lottery\",\"shareTitle\":\"来抽奖\"}";
        String queue = "[{\"handlerName\":\"share\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(share)
                + ",\"callbackId\":\"cb_2_100\"}]";
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        String expected = activity.getString(R.string.sns_weixin_not_install);
        long end = System.currentTimeMillis() + 10_000;
        while ((activity.commonToast == null || !expected.equals(activity.commonToast.textView.getText().toString()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(expected, activity.commonToast.textView.getText().toString());
    }
}

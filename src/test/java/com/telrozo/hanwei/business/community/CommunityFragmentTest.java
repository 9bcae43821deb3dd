/*
 * Checks, as a guest who never logs in, that the community tab loads its page from the local
 * backend. It also checks that a getUserInfo message sent through the bridge URLs gets an answer
 * loaded back into the WebView.
 */
package com.telrozo.hanwei.business.community;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import app.device.DeviceHelper;
import backend.BackendServer;
import jsbridge.webview.chrome.TelWebViewClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guest's community tab loads the page at communityBaseUrl, and the page's getUserInfo call
 * is answered through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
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
    public void pageLoadsAndBridgeAnswers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.findViewWithTag(MainActivity.TAB_COMMUNITY).performClick();
        CommunityFragment fragment = (CommunityFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_COMMUNITY));
        // The app's community base URL has to point at this test's backend.
        assertEquals(server.baseUrl(), DeviceHelper.communityBaseUrl);
        assertEquals(DeviceHelper.communityBaseUrl, shadowOf(fragment.webView).getLastLoadedUrl());

        TelWebViewClient client = (TelWebViewClient) shadowOf(fragment.webView).getWebViewClient();
        // Invoked directly, because Robolectric's WebView loads nothing.
        client.onPageFinished(fragment.webView, DeviceHelper.communityBaseUrl);
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        // data is empty, and the reply must echo cb_1_200 as its responseId.
        String queue = "[{\"handlerName\":\"getUserInfo\",\"data\":\"\",\"callbackId\":\"cb_1_200\"}]";
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        // The reply is JSON inside a JavaScript string literal, so its quotes appear escaped; the
        // Java literal matches responseId\":\"cb_1_200.
        assertTrue(answer, answer.contains("responseId\\\":\\\"cb_1_200"));
    }
}

package com.telrozo.hanwei.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import app.util.ServiceFactory;
import backend.BackendServer;
import jsbridge.webview.chrome.TelWebViewClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's web page: a sample://view/webview link opens AppH5Activity on the wrapped URL, and a
 * page's bridge call (getUserInfo) reaches its handler and is answered through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AppH5ActivityTest {

    private BackendServer server;
    /**
     * Token returned by the login; the getUserInfo answer must contain it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The server must run before login, because login talks to it.
        server = LocalBackend.start();
        token = LocalBackend.login(server, "13800138061");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Uri.encode turns the page's own ?, = and & into escapes, so a URL like .../index?id=7 stays
     * a single _url value instead of splitting into the link's parameters.
     */
    private AppH5Activity open(String page) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.openUrl(host, "sample://view/webview?_url=" + Uri.encode(page), null);
        // openUrl only records a start request on the host's shadow; the test takes that intent
        // and fails early if routing picked another screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppH5Activity.class, intent).setup().get();
    }

    @Test
    public void webviewLinkLoadsPage() {
        String page = server.baseUrl() + "/h5/activity/index?id=7";
        AppH5Activity activity = open(page);
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void linkWithALonePercentSignIsLeftToTheWebView() {
        String page = server.baseUrl() + "/h5/activity/index?id=7";
        AppH5Activity activity = open(page);
        // A bare trailing % is not a valid percent-escape; false means the client does not
        // intercept this URL and leaves it to the WebView.
        assertFalse(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, page + "&title=100%"));
    }

    @Test
    public void getUserInfoAnswersThroughBridge() throws Exception {
        String page = server.baseUrl() + "/h5/activity/index?id=7";
        AppH5Activity activity = open(page);
        TelWebViewClient client = activity.webViewClient;
        // Robolectric's WebView runs no page, so the page-finished step is triggered by hand
        // before any bridge traffic is simulated.
        client.onPageFinished(activity.webView, page);

        // the page queued a message and pinged the bridge; native fetches the queue
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        // A true return means the client consumed the scheme URL; it reacts by asking the page for
        // its queue through this javascript: URL.
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(activity.webView).getLastLoadedUrl());

        // the page hands the queue back, as WebViewJavascriptBridge.js's _fetchQueue does
        String queue = "[{\"handlerName\":\"getUserInfo\",\"data\":\"\",\"callbackId\":\"cb_1_100\"}]";
        // callbackId cb_1_100 is the value the native answer must echo back as responseId.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        String answer = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        // The answer JSON is embedded as a JS string literal, so each quote shows up as \" in the
        // loaded URL.
        assertTrue(answer, answer.contains("responseId\\\":\\\"cb_1_100"));
        assertTrue(answer, answer.contains(token));
    }

    @Test
    public void bridgeLoadInjectsScript() {
        String page = server.baseUrl() + "/h5/activity/index?id=7";
        AppH5Activity activity = open(page);
        // The bridge-loaded ping is answered by injecting the bridge script itself, which must
        // expose _handleMessageFromNative so that answers like getUserInfo's can reach the page.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__BRIDGE_LOADED__"));
        String script = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:;(function () {"));
        assertTrue(script.contains("_handleMessageFromNative: _handleMessageFromNative"));
    }

    /**
     * URL flags of the page: _needsNavigationBar=0 leaves the title bar out, _reloadWhenViewAppear
     * reloads the page each time the screen shows; a sign-in reloads it too.
     */
    @Test
    public void pageFlagsAndSignInReloadThePage() {
        String page = server.baseUrl() + "/h5/activity/index?id=7&_needsNavigationBar=0&_reloadWhenViewAppear=true";
        AppH5Activity activity = open(page);
        // The title bar view was never attached, so it has no parent.
        assertNull(activity.binding.rootView.getParent());
        // One reload is already counted after setup, when the screen first appears; the login
        // event must add exactly one more.
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        // Posting on the event_bus_login key that the screen observes stands in for a completed
        // sign-in.
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class).post(new LoginEventBusBean());
        assertEquals(2, shadowOf(activity.webView).getReloadInvocations());
    }
}

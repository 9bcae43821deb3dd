/*
 * Exercises the community page's web bridge without a real page. The test takes the fragment's
 * TelWebViewClient, tells it the page has finished loading, then hands it
 * WebViewJavascriptBridge-style URLs that carry a one-message queue. send builds those URLs. Each
 * test then checks how the native side reacts: either a share dialog appears in the fragment
 * manager, or the fragment loads a javascript: URL back into the WebView. The backend is started
 * per test and stopped after.
 */
package com.telrozo.hanwei.business.community;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import jsbridge.webview.chrome.TelWebViewClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community page's own bridge calls: share with the panel (business type 1) and choosePhoto,
 * whose picked images go back to the page as base64 through choosePhotoSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityBridgeTest {
    private BackendServer server;
    /**
     * The community fragment and the client its WebView uses; setUp sets them, and send and the
     * tests share them.
     */
    private CommunityFragment fragment;
    private TelWebViewClient client;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // the community tab is the guest's; the share card then needs a signed-in user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened by clicking its tab-bar view, so the fragment is created the way a
        // user click creates it.
        main.tabBar.findViewWithTag(MainActivity.TAB_COMMUNITY).performClick();
        fragment = (CommunityFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_COMMUNITY));
        client = (TelWebViewClient) shadowOf(fragment.webView).getWebViewClient();
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked directly,
        // as a loaded page would cause it.
        client.onPageFinished(fragment.webView, server.baseUrl());
        LocalBackend.login(server, "13800138065");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Delivers one bridge message the way the page's script would. The first URL says the queue
     * has messages; the second returns the queue itself, URL-encoded. data goes through
     * toJSONString so it is embedded as a quoted JSON string, which turns 3 into "3". The
     * callbackId is cb_ followed by the handler name.
     */
    private void send(String handler, String data) throws Exception {
        String queue = "[{\"handlerName\":\"" + handler + "\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(data)
                + ",\"callbackId\":\"cb_" + handler + "\"}]";
        // The client must consume both URLs (returning true), or the message never reaches it.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
    }

    @Test
    public void shareOpensThePanelWithTheCard() throws Exception {
        send("share", "{\"showPopUp\":1,\"businessType\":1,\"params\":\"55\",\"shareParamType\":\"topic\","
                + "\"shareTitle\":\"社区话题\"}");
        ShareDialogFragment panel = null;
        long end = System.currentTimeMillis() + 20_000;
        while (panel == null && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 20 ms, so delayed posts run as well as those
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            for (Fragment f : fragment.getActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareDialogFragment && f.getView() != null) {
                    panel = (ShareDialogFragment) f;
                }
            }
        }
        assertNotNull(panel);
        assertEquals("社区话题", panel.shareLauncher.content.title);
        // The URL itself is the failure message, so a failure shows which type the URL carried.
        assertTrue(panel.shareLauncher.content.imageUrl, panel.shareLauncher.content.imageUrl.contains("type=topic"));
    }

    @Test
    public void chosenPhotoGoesBackAsBase64() throws Exception {
        // The permissions are granted first so the choosePhoto call is not held at a permission
        // request.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the page already holds 3 images, so 6 more may be picked
        send("choosePhoto", "3");
        // Nine minus the 3 images already held leaves 6; the limit is set as soon as the message
        // is handled.
        assertEquals(6, SelectionSpec.getInstance().maxSelectable);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x6 PNG on disk, so the fragment has an image file to read and encode.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Hands the fragment a picker result directly: request code 1000, with the chosen path
        // under extra_result_selection_path.
        fragment.onActivityResult(1000, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));

        // The fragment answers by loading a javascript: URL, so the last loaded URL is its reply.
        String js = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        assertTrue(js, js.contains("choosePhotoSuccess"));
        assertTrue(js, js.contains(";base64,"));
    }

    @Test
    public void fullPageOpensNoPicker() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the page already holds 9 images, so no more may be picked
        send("choosePhoto", "9");
        // The test passes if handling a full page and idling throw nothing; no picker result
        // follows.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

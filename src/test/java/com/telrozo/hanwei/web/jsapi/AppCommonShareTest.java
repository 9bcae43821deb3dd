/*
 * Tests the H5 page's share bridge call against a local server, with a logged-in user. Each test
 * builds AppH5Activity on a server page and calls onPageFinished itself. It then feeds two
 * wvjbscheme URLs to shouldOverrideUrlLoading, as the page's bridge script would: the first says a
 * message waits, the second carries the URL-encoded queue with handlerName share, its data as a
 * JSON string, and a callbackId. The outcome arrives later, so each test idles the main looper for
 * up to 20 seconds. It waits for a toast, an Intent into the WeChat package, or a share panel.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syverio.sharelib.business.ShareDialogFragment;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's "share" call without the panel (showPopUp 0, shareType 1): the share card comes from
 * /v1_activity_share/share and goes straight to WeChat, which is not installed here, so the page's
 * screen says so; with WeChat on the phone, WeChat gets the card.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCommonShareTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // The user is logged in before any page opens; its uid is expected in the WeChat card's
        // path.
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
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand.
        activity.webViewClient.onPageFinished(activity.webView, page);

        String share = "{\"showPopUp\":0,\"shareType\":1,\"businessType\":1,\"params\":\"7\","
                + "\"shareParamType\":\"lottery\",\"shareTitle\":\"来抽奖\"}";
        // The bridge's data field is itself a string, so the share JSON is serialised again into a
        // quoted, escaped string.
        String queue = "[{\"handlerName\":\"share\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(share)
                + ",\"callbackId\":\"cb_2_100\"}]";
        // Both URLs must be taken over (true), or the bridge messages would be treated as
        // navigation.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        // The expected text comes from the app's resources rather than a literal.
        String expected = activity.getString(R.string.sns_weixin_not_install);
        long end = System.currentTimeMillis() + 20_000;
        // Polls until the toast shows that text or 20 seconds pass.
        while ((activity.commonToast == null || !expected.equals(activity.commonToast.textView.getText().toString()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(expected, activity.commonToast.textView.getText().toString());
    }

    /**
     * With WeChat on the phone, the card goes to it: the share answer's page path, and a picture
     * (WeChat takes no mini-program card without one).
     */
    @Test
    public void directShareHandsWeChatTheCardWithItsPicture() throws Exception {
        String page = server.baseUrl() + "/h5/lottery/index";
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", page)).setup().get();
        activity.webViewClient.onPageFinished(activity.webView, page);
        // Installs a fake WeChat in the shadow package manager so the SDK finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // signed as the WeChat SDK checks it
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The SDK's expected signature is read from its non-public static field, so the fake
        // package carries matching signatures.
        certificate.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        // a WeChat that takes mini-program cards
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // Declaring the SDK's own version makes the installed WeChat new enough to take
        // mini-program cards.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        String share = "{\"showPopUp\":0,\"shareType\":1,\"businessType\":1,\"params\":\"7\","
                + "\"shareParamType\":\"lottery\",\"shareTitle\":\"来抽奖\"}";
        String queue = "[{\"handlerName\":\"share\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(share)
                + ",\"callbackId\":\"cb_4_100\"}]";
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        Intent toWeChat = null;
        long end = System.currentTimeMillis() + 20_000;
        while (toWeChat == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            // getNextStartedActivity removes each Intent it returns, so Intents to other packages
            // are dropped while polling.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                toWeChat = next;
            }
        }
        assertTrue("no card went to WeChat", toWeChat != null);
        // The card is rebuilt from the Intent's extras just as WeChat would read it.
        WXMediaMessage card = WXMediaMessage.Builder.fromBundle(toWeChat.getExtras());
        assertEquals("来抽奖", card.title);
        assertTrue(card.thumbData != null && card.thumbData.length > 0);
        // The media object is cast to a mini-program object to read its page path.
        String path = ((WXMiniProgramObject) card.mediaObject).path;
        assertTrue(path, path.startsWith("pages/share/index") && path.contains("?type=lottery&uid="));
    }

    /**
     * Business type 3 (a praised post): the panel opens with the author's card, and once a target
     * is picked the page's callback gets {"result":1} through the bridge.
     */
    @Test
    public void praiseShareAnswersThePage() throws Exception {
        String page = server.baseUrl() + "/h5/praise/detail";
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class,
                new Intent().putExtra("url", page)).setup().get();
        activity.webViewClient.onPageFinished(activity.webView, page);
        // showPopUp 1 opens the panel; shareInfo supplies the author's card.
        String share = "{\"showPopUp\":1,\"businessType\":3,\"params\":\"12\",\"shareParamType\":\"praise\","
                + "\"shareInfo\":{\"nickName\":\"小红\",\"title\":\"好用\",\"content\":\"推荐\",\"praiseCount\":8}}";
        String queue = "[{\"handlerName\":\"share\",\"data\":" + com.alibaba.fastjson.JSON.toJSONString(share)
                + ",\"callbackId\":\"cb_3_100\"}]";
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        ShareDialogFragment panel = null;
        long end = System.currentTimeMillis() + 20_000;
        while (panel == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            // The last panel with a view is kept, as the newest shown.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    panel = (ShareDialogFragment) fragment;
                }
            }
        }
        assertTrue(panel.shareLauncher.content.title, panel.shareLauncher.content.title.startsWith("小红 "));
        RecyclerView items = panel.itemRecyclerView;
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        ShareDialogFragment.ShareAdapter.ItemViewHolder weChat =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(0);
        // Entry position 0 is the WeChat target, confirmed by its tag 257.
        assertEquals(257, weChat.iconFont.getTag());
        weChat.root.performClick();
        // Idling runs the click's work, which answers the page through the bridge.
        shadowOf(Looper.getMainLooper()).idle();
        // The answer reaches the page as a loaded URL; responseId is escaped once and the nested
        // result twice, so the literals match `responseId\":\"` and `result\\\":1`.
        String answer = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(answer, answer.contains("responseId\\\":\\\"cb_3_100") && answer.contains("result\\\\\\\":1"));
    }
}

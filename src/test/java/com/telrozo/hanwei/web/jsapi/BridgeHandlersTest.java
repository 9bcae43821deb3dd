/*
 * Calls the bridge handlers that AppH5Activity registers, one at a time, on a screen that setUp
 * builds on a backend page for a logged-in user. The call helper sends a message through the same
 * two wvjbscheme URLs a page uses and decodes the javascript: answer back to its responseData.
 * nextStarted and waitForPanel poll for effects that land asynchronously, such as ARouter
 * navigation and share panels that depend on backend requests. ARouter is initialised again in
 * setUp so that routes resolve against this test's Application. The tests check answers, started
 * intents, window state, vibration, event bus posts and permission requests.
 */
package com.telrozo.hanwei.web.jsapi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.syverio.sharelib.business.ShareDialogFragment;
import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page's bridge calls, each sent as a page sends it (queued message fetched by
 * BridgeWebView through wvjbscheme://) to the handlers AppH5Activity registers.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {

    private BackendServer server;
    private AppH5Activity activity;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // Clearing the private static flag lets the init call below take effect for this
        // Application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138064");
        String page = server.baseUrl() + "/h5/activity/index?id=9";
        activity = Robolectric.buildActivity(AppH5Activity.class, new Intent().putExtra("url", page)).setup().get();
        // Robolectric's WebView runs no page, so the page-finished step is triggered by hand
        // before any bridge call.
        activity.webViewClient.onPageFinished(activity.webView, page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends one bridge call with a callback id; returns the answer's responseData, or null when none came. */
    private String call(String handler, String data) throws Exception {
        // The last URL loaded before the call, kept so that a handler which answers nothing is not
        // mistaken for an earlier, stale answer.
        String before = shadowOf(activity.webView).getLastLoadedUrl();
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        // The callbackId is derived from the handler name, for example cb_getAppId, and is checked
        // against responseId below.
        message.put("callbackId", "cb_" + handler);
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        // Unlike the queue ping, this return value is not asserted; only the URL loaded afterwards
        // counts.
        activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode("[" + message.toJSONString() + "]", "UTF-8"));
        String js = shadowOf(activity.webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        // null covers three cases: nothing new was loaded, nothing was loaded at all, or the load
        // was not a bridge answer. Command handlers such as callPhone fall here.
        if (js == null || js.equals(before) || !js.startsWith(prefix)) {
            return null;
        }
        // undo the JS string escaping of dispatchMessage
        String quoted = js.substring(prefix.length(), js.length() - "');".length());
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < quoted.length(); i++) {
            char c = quoted.charAt(i);
            // A backslash is an escape only before a backslash, a double quote or a single quote;
            // the backslash is dropped and the next character kept. For example, \\\" decodes to
            // \", so a nested JSON string keeps its own escaping.
            if (c == '\\' && i + 1 < quoted.length() && "\\\"'".indexOf(quoted.charAt(i + 1)) >= 0) {
                c = quoted.charAt(++i);
            }
            json.append(c);
        }
        // responseData is read as a string, so object answers such as the map info come back as
        // JSON text for the caller to parse.
        JSONObject answer = JSON.parseObject(json.toString());
        assertEquals("cb_" + handler, answer.getString("responseId"));
        return answer.getString("responseData");
    }

    /** The next screen started by the page or, for ARouter routes (their interceptors run off the main thread), by the app. */
    private Intent nextStarted() throws InterruptedException {
        // Polls for up to 20 s, idling the main looper on each pass; returns null if nothing
        // started in time.
        long end = System.currentTimeMillis() + 20_000;
        Intent intent;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // Falls back to the Application's shadow, where starts made through the
                // application context are recorded.
                intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (intent == null && System.currentTimeMillis() < end);
        return intent;
    }

    @Test
    public void answersComeBackThroughTheBridge() throws Exception {
        // The status bar height comes back as a string of the same number ServiceFactory reports.
        assertEquals(ServiceFactory.getStatusBarHeight(activity) + "", call("getStatusBarHeight", ""));
        assertEquals("YOUR_WECHAT_APP_ID", call("getAppId", ""));

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // With only this package installed, the map query reports gaodeMap present and baiduMap
        // absent.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        JSONObject maps = JSON.parseObject(call("getNativeMapInfo", ""));
        assertTrue(maps.getBooleanValue("gaodeMap"));
        assertFalse(maps.getBooleanValue("baiduMap"));

        // With notifications disabled, isPushOpen answers result 0.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals(0, JSON.parseObject(call("isPushOpen", "")).getIntValue("result"));

        // WeChat is not installed on this host, so the pay call answers "0" (not paid)
        String pay = "{\"appId\":\"wx1\",\"partnerId\":\"p1\",\"prepayId\":\"pre1\",\"nonceStr\":\"n\","
                + "\"timeStamp\":\"1\",\"package\":\"Sign=WXPay\",\"paySign\":\"s\"}";
        assertEquals("0", call("toWxPay", pay));
    }

    @Test
    public void commandsOpenTheirScreens() throws Exception {
        // callPhone sends no answer, so call returns null, and the dial intent is read from the
        // started activities instead.
        assertNull(call("callPhone", "10086"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        call("applicationSetting", "");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        call("popToUser", "");
        Intent user = nextStarted();
        assertEquals(MainActivity.class.getName(), user.getComponent().getClassName());
        // popToUser returns to MainActivity with selectTab 4.
        assertEquals(4, user.getIntExtra("selectTab", -1));

        call("pushUpgrade", "");
        Intent upgrade = nextStarted();
        assertEquals(AppH5Activity.class.getName(), upgrade.getComponent().getClassName());
        // The page URL is checked through the text form of the extras, so the key it travels under
        // does not matter.
        assertTrue(upgrade.getExtras().toString(), upgrade.getExtras().toString().contains("/#/upgradeagency"));

        // Checked first, so that the finishing state afterwards can only come from the pop call.
        assertFalse(activity.isFinishing());
        call("pop", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageSettingsChangeTheScreen() throws Exception {
        // setNeedFinish 1: with web history, back goes to the main screen instead of stepping back
        shadowOf(activity.webView).setCanGoBack(true);
        call("setNeedFinish", "1");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Zero goBack calls shows that the web history was skipped.
        assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());

        call("updateStatusBarStyle", "0");
        // Style 0 gives a white status bar with the light-status-bar flag set.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        call("tapImpactFeedback", "");
        // The shadow vibrator records a single 1000 ms vibration for the tap feedback.
        assertEquals(1000, shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        List<Object> stops = new ArrayList<>();
        // The observer is bound to the activity's lifecycle; the idle below delivers the posted
        // event to it.
        LiveEventBus.get().with("event_bus_key_stop_shake_animation").observe(activity, stops::add);
        call("userCheckInCompletion", "");
        shadowOf(Looper.getMainLooper()).idle();
        // One userCheckInCompletion call gives exactly one stop event.
        assertEquals(1, stops.size());

        // setTopRightBar type 1 shows the share button; business type 5 opens the share panel
        // with the card from /v1_activity_share/share
        assertEquals(View.GONE, activity.binding.rightIcon.getVisibility());
        call("setTopRightBar", "{\"type\":1,\"info\":{\"businessType\":5,\"params\":\"9\","
                + "\"shareParamType\":\"activity\",\"shareTitle\":\"好物\",\"content\":\"快来看\"}}");
        assertEquals(View.VISIBLE, activity.binding.rightIcon.getVisibility());
        activity.binding.rightIcon.performClick();
        // Any visible panel will do here, since its opening is what is being tested.
        ShareDialogFragment panel = waitForPanel(p -> p != null);
        assertEquals("好物", panel.shareLauncher.content.title);
        // The card's url carries shareParamType as its type parameter, here type=activity.
        assertTrue(panel.shareLauncher.content.url, panel.shareLauncher.content.url.contains("type=activity"));
    }

    /** Business type 6: the card's panel, whose poster entry (264) draws the poster for an image panel. */
    @Test
    public void topRightShareOfType6DrawsThePoster() throws Exception {
        call("setTopRightBar", "{\"type\":1,\"info\":{\"businessType\":6,\"params\":\"9\","
                + "\"shareParamType\":\"activity\",\"shareTitle\":\"好物\",\"content\":\"快来看\"}}");
        activity.binding.rightIcon.performClick();
        ShareDialogFragment panel = waitForPanel(p -> p != null);
        // For type 6 the card's imageUrl carries type=activity.
        assertTrue(panel.shareLauncher.content.imageUrl, panel.shareLauncher.content.imageUrl.contains("type=activity"));
        RecyclerView items = panel.itemRecyclerView;
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        ShareDialogFragment.ShareAdapter.ItemViewHolder poster =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(1);
        assertEquals(264, poster.iconFont.getTag());
        poster.root.performClick();
        // The first panel may still be present; the image panel is recognised as the newest
        // visible panel that holds a drawn image.
        ShareDialogFragment image = waitForPanel(p -> p != null && p.shareLauncher.content.image != null);
        // drawn at the poster's fixed width (360dp), not as narrow as its longest text
        assertEquals(Math.round(360 * activity.getResources().getDisplayMetrics().density),
                image.shareLauncher.content.image.getWidth());
    }

    /** Waits until done holds for the newest share panel on show (null when none is). */
    private ShareDialogFragment waitForPanel(Predicate<ShareDialogFragment> done) throws InterruptedException {
        // Each pass rescans the fragments, and the last visible ShareDialogFragment wins, so a
        // panel opened over another is the one tested. The predicate must accept null to wait for
        // a panel merely to appear.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShareDialogFragment panel = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    panel = (ShareDialogFragment) fragment;
                }
            }
            if (done.test(panel)) {
                return panel;
            }
            // Fails the test once the 20 s deadline has passed, instead of looping forever.
            assertTrue("not within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void permissionsAreAskedAndTheScanOpensTheResultPage() throws Exception {
        // getCameraPermission asks for CAMERA alone, as the assertion below checks.
        call("getCameraPermission", "");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));

        // Granting in advance lets scanClick open the scanner at once, with no permission request
        // to answer.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call("scanClick", "");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // receiveResult below matches this pending request by its intent.
        assertEquals(200, scan.requestCode);

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "HW123"));
        // A scanned result finishes the page before the result page starts.
        assertTrue(activity.isFinishing());
        Intent result = nextStarted();
        assertEquals(AppH5Activity.class.getName(), result.getComponent().getClassName());
        String url = result.getExtras().toString();
        // The result page opens as AppH5Activity, and its URL carries the code and type=android.
        assertTrue(url, url.contains("/#/scanResult?") && url.contains("result=HW123") && url.contains("type=android"));
    }

    @Test
    public void aCancelledScanLeavesThePageInItsOwnOrientation() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page's own orientation before the scan, compared again after the cancel.
        int own = activity.getRequestedOrientation();
        call("scanClick", "");
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // Starting the scanner switches the page to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // A cancelled result with no data must neither finish the screen nor leave it in
        // landscape.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertEquals(own, activity.getRequestedOrientation());
    }
}

/*
 * Follows the HPV page's scan flow through AppHpvH5Activity under Robolectric, with a local
 * backend that is logged in before the test. The test builds the url extra from the stored token
 * and type=android, then loads it. It sends a scanClick bridge message, grants whatever
 * permissions that message requested, and feeds a scanner result back. The screen must then finish
 * itself and start a new AppHpvH5Activity whose url points at the scan result page and carries the
 * scanned code.
 */
package com.telrozo.hanwei.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.ArrayMap;

import com.telrozo.hanwei.start.LocalBackend;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;
import java.util.Arrays;

import app.common.util.SpHelper;
import app.web.AboutUsUrls;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HPV page, opened as ElneRiaActivity.openH5Page opens it (url extra with the token); its
 * scan asks for the camera and storage, and the scanned code reopens this screen on the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHpvH5ActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Only the login's side effect is used: the token is read back from SpHelper below, not
        // taken from this return value.
        LocalBackend.login(server, "13800138066");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageLoadsAndScanReopensOnTheResult() throws Exception {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", SpHelper.getInstance(RuntimeEnvironment.getApplication()).getString("hanwei_user_token"));
        params.put("type", "android");
        // These are the same two parameters the app's page opener sends, joined onto hpvH5Url by
        // AboutUsUrls.buildUrl.
        String url = AboutUsUrls.buildUrl(AboutUsUrls.hpvH5Url, params);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        AppHpvH5Activity activity = Robolectric.buildActivity(AppHpvH5Activity.class,
                new Intent().putExtras(bundle)).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // Runs the page-finished step by hand, as in the other web tests, before any bridge
        // message is sent.
        activity.webViewClient.onPageFinished(activity.webView, url);

        String queue = "[{\"handlerName\":\"scanClick\",\"data\":\"\",\"callbackId\":\"cb_9\"}]";
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.webView,
                "wvjbscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        // scanClick asks for permissions first, under request code 18; the scanner only starts
        // once the result below grants them.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(18, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));

        // The grant array must line up index by index with requestedPermissions, so it gets one
        // entry per requested permission, all granted.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(18, asked.requestedPermissions, granted);
        // The scanner is started for a result, so its answer comes back to this screen.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // codedContent carries the scanned text; receiveResult matches it to the pending request
        // by its intent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "HPV-42"));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHpvH5Activity.class.getName(), next.getComponent().getClassName());
        String resultUrl = next.getStringExtra("url");
        // The scanned value travels as the result query parameter after scanResultUrl's ?.
        assertTrue(resultUrl, resultUrl.startsWith(AboutUsUrls.scanResultUrl + "?") && resultUrl.contains("result=HPV-42"));
    }
}

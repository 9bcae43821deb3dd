/*
 * Answers a page's bridge call by opening the system details screen for this app's own package.
 * The data and the callback are ignored, so the page is never told whether the screen opened.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

/**
 * Opens this app's page in the system settings (e.g. to turn notifications on, see isPushOpen).
 */
public class ApplicationSettingBridge extends BridgeHandler {

    public Context context;

    public ApplicationSettingBridge(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // The URI carries this app's package name, which makes the details screen show this app's
        // entry.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}

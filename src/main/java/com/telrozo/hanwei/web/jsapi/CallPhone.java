/*
 * Turns a bridge message carrying a phone number into the dialer screen with that number filled
 * in. The callback is never answered.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

/**
 * Opens the dialer with the number the page sends (no call permission needed).
 */
public class CallPhone extends BridgeHandler {

    public Context context;

    public CallPhone(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Null or empty data opens nothing.
        if (TextUtils.isEmpty(data)) return;
        // Leading and trailing spaces are trimmed, so " 123 " is dialled as tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.trim()));
        context.startActivity(intent);
    }
}

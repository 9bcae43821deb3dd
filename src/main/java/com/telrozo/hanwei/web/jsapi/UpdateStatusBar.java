/*
 * Switches the status bar between two styles based on the page's string.
 */
package com.telrozo.hanwei.web.jsapi;

import android.graphics.Color;
import android.text.TextUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;

import app.lib.util.statusbar.StatusBarUtils;
import jsbridge.webview.MessageCallback;

public class UpdateStatusBar extends BridgeHandler {

    public BaseActivity activity = null;

    public UpdateStatusBar(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // "1" sets black with the flag true, and "0" sets white with the flag false.
        // TextUtils.equals is null-safe, so null or any other value changes nothing.
        if (TextUtils.equals(data, "1")) {
            StatusBarUtils.setStatusBarColor(activity, Color.BLACK, true);
        } else if (TextUtils.equals(data, "0")) {
            StatusBarUtils.setStatusBarColor(activity, Color.WHITE, false);
        }
    }
}

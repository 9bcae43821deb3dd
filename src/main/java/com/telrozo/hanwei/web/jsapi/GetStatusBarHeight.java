/*
 * Replies with the status bar height as a decimal string. The value comes straight from
 * ServiceFactory, so its unit is whatever that helper returns.
 */
package com.telrozo.hanwei.web.jsapi;

import app.util.ServiceFactory;
import android.content.Context;

import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

public class GetStatusBarHeight extends BridgeHandler {

    public Context context = null;

    public GetStatusBarHeight(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Appending an empty string turns the number into text, for example 72 becomes "72".
        callback.handle(ServiceFactory.getStatusBarHeight(context) + "");
    }
}

package com.telrozo.hanwei.web.jsapi;

import android.content.Context;

import com.syverio.jsbridge.BridgeHandler;

import app.lib.util.statusbar.StatusBarUtils;
import jsbridge.webview.MessageCallback;

public class GetStatusBarHeight extends BridgeHandler {

    public Context context = null;

    public GetStatusBarHeight(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        callback.handle(StatusBarUtils.getStatusBarHeight(context) + "");
    }
}

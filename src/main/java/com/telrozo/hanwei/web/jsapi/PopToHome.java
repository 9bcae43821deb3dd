/*
 * Sends the app to its main route, ignoring the data and sending no reply.
 */
package com.telrozo.hanwei.web.jsapi;

import com.syverio.jsbridge.BridgeHandler;

import common.rx.RxHelper;
import jsbridge.webview.MessageCallback;

/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class PopToHome extends BridgeHandler {

    public PopToHome() {
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        RxHelper.navigate("/view/main");
    }
}

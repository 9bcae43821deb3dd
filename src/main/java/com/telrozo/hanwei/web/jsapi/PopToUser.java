/*
 * Navigates to the main route with a selectTab extra of 4, ignoring the data and sending no reply.
 */
package com.telrozo.hanwei.web.jsapi;

import com.syverio.jsbridge.BridgeHandler;

import common.rx.RxHelper;
import jsbridge.webview.MessageCallback;

public class PopToUser extends BridgeHandler {

    public PopToUser() {
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        RxHelper.navigate("/view/main", "selectTab", 4);
    }
}

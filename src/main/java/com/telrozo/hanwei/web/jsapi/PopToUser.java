package com.telrozo.hanwei.web.jsapi;

import com.syverio.jsbridge.BridgeHandler;

import app.core.base.helper.RxHelper;
import jsbridge.webview.MessageCallback;

public class PopToUser extends BridgeHandler {

    public PopToUser() {
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        RxHelper.navigateWithTab("/view/main", "selectTab", 4);
    }
}

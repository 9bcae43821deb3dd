/*
 * Answers every call with a fixed string constant and ignores the incoming data.
 */
package com.telrozo.hanwei.web.jsapi;

import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

public class GetAppId extends BridgeHandler {

    @Override
    public void handle(String data, MessageCallback callback) {
        callback.handle("YOUR_WECHAT_APP_ID");
    }
}

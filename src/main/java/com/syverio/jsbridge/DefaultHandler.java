/*
 * Fallback handler that answers any call with the fixed text "DefaultHandler response data" and
 * does nothing when the callback is null.
 */
package com.syverio.jsbridge;

import jsbridge.webview.MessageCallback;

/**
 * 默认方法执行后的回调
 */
public class DefaultHandler extends BridgeHandler {

    @Override
    public void handle(String data, MessageCallback callback) {
        if (null != callback) {
            callback.handle("DefaultHandler response data");
        }
    }
}

/*
 * Abstract, serializable handler that receives the data string sent by the page and a callback for
 * replying.
 */
package com.syverio.jsbridge;

import jsbridge.webview.MessageCallback;

import java.io.Serializable;

/**
 * WebView处理器
 */
public abstract class BridgeHandler implements Serializable {
    public abstract void handle(String data, MessageCallback callback);
}

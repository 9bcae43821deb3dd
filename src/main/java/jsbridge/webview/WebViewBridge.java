/*
 * registerHandler serves JS calls by name; callHandler invokes a named JS handler and answers
 * through MessageCallback.
 */
package jsbridge.webview;

import com.syverio.jsbridge.BridgeHandler;

/**
 * The native side of the JS bridge: handlers JS can call, and calls into JS handlers.
 */
public interface WebViewBridge {

    void registerHandler(String handlerName, BridgeHandler handler);

    void callHandler(String handlerName, String data, MessageCallback callback);
}

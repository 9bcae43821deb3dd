/*
 * A WebView that exchanges messages with a page-side WebViewJavascriptBridge object through
 * javascript: URLs. callHandler builds outgoing messages and passes them to queueMessage, which
 * holds them in startupMessage until that list is null and after that sends them through
 * dispatchMessage. flushMessageQueue pulls the page's queue, and its callback is resolved by
 * handleCallbackUrl. Each pulled message either completes a stored Java callback or goes to a
 * named handler, or to defaultHandler when it has no name. dispatchMessage and flushMessageQueue
 * do nothing off the main thread.
 */
package com.syverio.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import jsbridge.webview.BridgeMessage;
import jsbridge.webview.BridgeWebViewClient;
import jsbridge.webview.MessageCallback;
import jsbridge.webview.WebViewBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView组件，实现了js桥接接口和webview基本通信功能
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements WebViewBridge {

    /**
     * Keys are either generated "JAVA_CB_<n>_<time>" ids from callHandler or bridge method names
     * such as "_fetchQueue"; an entry is removed once its reply is handled.
     */
    public Map<String, MessageCallback> callbacks = new HashMap<>();
    /**
     * Looked up by handlerName for calls that start in the page; registering the same name again
     * replaces the old handler.
     */
    public Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeHandler defaultHandler = new DefaultHandler();

    /**
     * While non-null, outgoing messages collect here instead of being sent; setting it to null
     * switches queueMessage to immediate dispatch.
     */
    public List<BridgeMessage> startupMessage = new ArrayList<>();
    public long callbackIndex = 0;

    //获取上下文
    public static Context compatContext(Context context) {
        // Only on API 21 and 22 does the WebView get a context built from an empty Configuration;
        // other versions get the passed context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    @SuppressLint("JavascriptInterface")
    public BridgeWebViewClient createWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public final void init() {
        //webview 窗口的滚动条是否开启
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        //可调试版本开启WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This switch is static and covers every WebView in the process; it is set only when
            // the app is marked debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.setWebViewClient(createWebViewClient());
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public final void queueMessage(BridgeMessage message) {
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    public void handleCallbackUrl(String url) {
        String[] split = url.replace("wvjbscheme://return/", "").split("/");
        String responseId = null;
        if (split != null && split.length >= 1) {
            responseId = split[0];
        }
        MessageCallback messageCallback = callbacks.get(responseId);
        String responseData = null;
        if (url.startsWith("wvjbscheme://return/_fetchQueue/")) {
            responseData = url.replace("wvjbscheme://return/_fetchQueue/", "");
        } else {
            String[] split2 = url.replace("wvjbscheme://return/", "").split("/");
            if (split2 != null && split2.length >= 2) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 1; i < split2.length; i++) {
                    stringBuilder.append(split2[i]);
                }
                responseData = stringBuilder.toString();
            }
        }
        if (messageCallback != null) {
            messageCallback.handle(responseData);
            callbacks.remove(responseId);
        }
    }

    public void dispatchMessage(BridgeMessage m) {
        // A backslash followed by any character except u, t, r or n becomes three backslashes
        // before that character.
        String messageJson = m.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        // A double quote not already preceded by a backslash gets one, so the JSON fits inside the
        // single-quoted JS argument.
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\""));
        // On any other thread the method returns without loading the command.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        }
    }

    //刷新消息队列
    public void flushMessageQueue() {
        // The URL below yields the callbacks key "_fetchQueue" in loadJavascriptWithCallback,
        // which is the key handleCallbackUrl resolves.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
            loadJavascript(js, new MessageCallback() {
                @Override
                public void handle(String data) {
                    List<BridgeMessage> list = null;
                    try {
                        // A parse failure abandons the whole batch.
                        list = BridgeMessage.parseList(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    //消息列表为空则不处理
                    if (list.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        BridgeMessage m = list.get(i);
                        String responseId = m.responseId;
                        //java主动发起的调用有js返回
                        if (!TextUtils.isEmpty(responseId)) {
                            MessageCallback messageCallback1 = callbacks.get(responseId);
                            String responseData = m.responseData;
                            if (messageCallback1 != null) {
                                messageCallback1.handle(responseData);
                                callbacks.remove(responseId);
                            }
                        } else {
                            //js调用java注册的处理器
                            MessageCallback messageCallback;
                            final String callbackId = m.callbackId;
                            // If the page supplied a callbackId, the handler's reply is queued as
                            // a new message whose responseId is that id. Without one, replies go
                            // to a no-op callback.
                            if (!TextUtils.isEmpty(callbackId)) {
                                messageCallback = new MessageCallback() {
                                    @Override
                                    public void handle(String data) {
                                        BridgeMessage message = new BridgeMessage();
                                        message.responseId = callbackId;
                                        message.responseData = data;
                                        queueMessage(message);
                                    }
                                };
                            } else {
                                messageCallback = new MessageCallback() {
                                    @Override
                                    public void handle(String data) {
                                    }
                                };
                            }
                            // A name with no registered handler gives null, and the message is
                            // ignored.
                            BridgeHandler handler;
                            if (!TextUtils.isEmpty(m.handlerName)) {
                                handler = handlers.get(m.handlerName);
                            } else {
                                handler = defaultHandler;
                            }
                            if (handler != null) {
                                new StringBuilder("onCallBack() m.getData() = [")
                                        .append(m.data)
                                        .append("] m:")
                                        .append(m)
                                    .toString();
                                handler.handle(m.data, messageCallback);
                            }
                        }
                    }
                }
            });
        }
    }

    //加载js脚本，并回调
    public void loadJavascriptWithCallback(final String url, Map<String, String> headers, final MessageCallback callback) {
        // Headers are used only for non-file URLs.
        if (!url.startsWith("file:")) {
            if (headers != null) {
                loadUrl(url, headers);
            } else {
                loadUrl(url);
            }
        } else {
            loadUrl(url);
        }
        if (callback != null) {
            // The key strips the bridge prefix and the trailing "(...);", so
            // "javascript:WebViewJavascriptBridge._fetchQueue();" becomes "_fetchQueue"; a later
            // registration with the same name replaces the earlier one.
            final String method = url.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
            callbacks.put(method, callback);
        }
    }

    public void loadJavascript(String jsUrl, MessageCallback callback) {
        loadJavascriptWithCallback(jsUrl, null, callback);
    }

    //java主动调用 webview
    public void callHandler(String handlerName, String data, MessageCallback callback) {
        // data and handlerName are set only when non-empty. A callback is stored under a fresh id,
        // which the page's reply matches through responseId in flushMessageQueue.
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }
        if (callback != null) {
            callbackIndex++;
            // The counter is incremented first, so the third call at 1520 ms of thread CPU time
            // gives "JAVA_CB_3_1520".
            String callbackStr = String.format("JAVA_CB_%s", callbackIndex + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackStr, callback);
            message.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    //注册处理器
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is skipped, so this cannot clear a name.
        if (handler != null) {
            this.handlers.put(handlerName, handler);
        }
    }

    /**
     * Each constructor routes the context through compatContext and then runs init.
     */
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(compatContext(context), attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(compatContext(context), attrs, defStyle);
        init();
    }

    public BridgeWebView(Context context) {
        super(compatContext(context));
        init();
    }
}

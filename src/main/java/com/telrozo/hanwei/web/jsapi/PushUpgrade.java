/*
 * Opens the fixed upgrade URL through ServiceFactory, passing null as the third argument. The data
 * is ignored and no reply is sent.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Context;

import com.syverio.jsbridge.BridgeHandler;

import app.util.ServiceFactory;
import jsbridge.webview.MessageCallback;
import app.web.AboutUsUrls;

public class PushUpgrade extends BridgeHandler {

    /**
     * Stored only so openUrl has a context to launch from.
     */
    public Context context;

    public PushUpgrade(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        ServiceFactory.openUrl(context, AboutUsUrls.upgradeUrl, null);
    }
}

package com.telrozo.hanwei.web.jsapi;

import android.content.Context;

import com.syverio.jsbridge.BridgeHandler;

import app.lib.util.ServiceFactory;
import jsbridge.webview.MessageCallback;
import app.module.main.web.AboutUsUrls;

public class PushUpgrade extends BridgeHandler {

    public Context context;

    public PushUpgrade(Context context) {
        this.context = context;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        ServiceFactory.openUrl(context, AboutUsUrls.upgradeUrl);
    }
}

/*
 * Closes the hosting activity when the page asks. It ignores the data and never replies.
 */
package com.telrozo.hanwei.web.jsapi;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

public class FinishWeb extends BridgeHandler {

    public BaseActivity activity = null;

    public FinishWeb(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // A null activity makes the call a silent no-op.
        if (activity != null) {
            activity.finish();
        }
    }
}

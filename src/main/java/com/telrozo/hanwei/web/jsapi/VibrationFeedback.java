/*
 * Vibrates the device for a fixed duration when called. It ignores the data and never replies.
 */
package com.telrozo.hanwei.web.jsapi;

import android.app.Service;
import android.os.Vibrator;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;

import jsbridge.webview.MessageCallback;

public class VibrationFeedback extends BridgeHandler {

    public BaseActivity activity;

    public VibrationFeedback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // The Vibrator is fetched again from the activity on every call, and no instance is
        // cached.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        //震动1秒
        vibrator.vibrate(1000);
    }
}

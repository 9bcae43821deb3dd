/*
 * Checks whether the camera permission is already held and asks for it only when that check fails.
 * The page's data is ignored, and nothing is sent back through the callback.
 */
package com.telrozo.hanwei.web.jsapi;

import android.Manifest;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;

import app.events.StateCallback;
import jsbridge.webview.MessageCallback;

public class GetCameraPermission extends BridgeHandler {

    public BaseActivity activity = null;

    public GetCameraPermission(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Only one permission is requested. Adding more entries would have them checked and
        // requested together.
        String[] perms = {Manifest.permission.CAMERA};
        // When the check passes, the method returns without prompting.
        if (!CommonUtils.hasPermissions(activity, perms)) {
            CommonUtils.requestPermissions(activity, new StateCallback() {
                @Override
                public void onStateChanged(boolean permission) {
                }

                @Override
                public void onComplete() {
                }
            }, perms);
        }
    }

}

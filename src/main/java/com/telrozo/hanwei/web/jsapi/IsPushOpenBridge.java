/*
 * Tells the page whether the app may show notifications, as JSON whose result field is 1 or 0.
 */
package com.telrozo.hanwei.web.jsapi;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.telrozo.hanwei.web.bean.JsResponseBean;

import app.util.ServiceFactory;
import jsbridge.webview.MessageCallback;

public class IsPushOpenBridge extends BridgeHandler {

    public Context context;

    public IsPushOpenBridge(BaseActivity activity) {
        // Keeps the application context rather than the activity itself, which is all
        // NotificationManagerCompat needs.
        this.context = activity.getApplicationContext();
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // The value is read fresh on each call, so a change the user makes in system settings
        // shows up the next time.
        boolean isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
        JsResponseBean jsResponseBean = new JsResponseBean();
        jsResponseBean.setResult(isEnable ? 1 : 0);
        callback.handle(ServiceFactory.toJsonString(jsResponseBean));
    }
}

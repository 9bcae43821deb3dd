// Stand-in for the UnionPay payment SDK's order page base (com.unionpay.mobile.android.views.order):
// the page's context, its callback and its JSON, with the statistics call and the JSON lookup that
// app/ui/click uses. Statistics go to the analytics stand-in; no payment starts.
package com.unionpay.mobile.android.views.order;

import android.content.Context;

import org.json.JSONObject;

import app.sdk.analytics.EventTracker;
import app.sdk.pay.support.config.Config;

public abstract class AbstractMethod {

    public Context a;
    /** The page's callback (the host page's a_2). */
    public Object e_4;
    public JSONObject h;

    protected AbstractMethod(Context context, JSONObject page) {
        this.a = context;
        this.h = page;
    }

    public static void a(Context context, String event) {
        if (Config.statsEnabled) {
            EventTracker.onEvent(context, event);
        }
    }

    /** The string under key, "" when the object or the key is missing. */
    public static String a(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }
}

// Stand-in for the common part of the UnionPay payment SDK's form rows (the SDK's widget base class):
// the context, the row's event name and its statistics call, as the app's rewritten SDK listeners
// (app/ui/events) use them. Statistics go to the analytics stand-in; no payment starts.
package com.unionpay.mobile.android.widgets;

import android.content.Context;

import app.sdk.analytics.EventTracker;
import app.sdk.pay.support.config.Config;

public abstract class Widget {

    public Context a;
    public String name;

    protected Widget(Context context, String name) {
        this.a = context;
        this.name = name;
    }

    /** The row's event name, the prefix of its statistics events. */
    public String o() {
        return name;
    }

    public void a(Context context, String event) {
        if (Config.statsEnabled) {
            EventTracker.onEvent(context, event);
        }
    }

    public void a(Context context, String event, String[] keys, Object[] values) {
        com.unionpay.mobile.android.nocard.views.b_2.a(context, event, keys, values);
    }
}

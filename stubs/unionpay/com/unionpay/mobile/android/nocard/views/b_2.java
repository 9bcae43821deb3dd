// Stand-in for the UnionPay payment SDK's statistics helper (com.unionpay.mobile.android.nocard.views
// .b): sends an event to the analytics stand-in when statistics are on.
package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sdk.analytics.EventTracker;
import app.sdk.pay.support.config.Config;

public final class b_2 {

    private b_2() {
    }

    public static void a(Context context, String event, String[] keys, Object[] values) {
        if (!Config.statsEnabled) {
            return;
        }
        if (keys == null) {
            EventTracker.onEvent(context, event);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        EventTracker.onEvent(context, event, event, params);
    }
}

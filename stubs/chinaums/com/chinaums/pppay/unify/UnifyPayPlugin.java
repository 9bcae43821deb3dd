// Stand-in for the ChinaUMS unified pay SDK (com.chinaums.pppay.unify) UnifyPayPlugin: would pass a request
// to the payment channel's app. There is none on the host, so the request is dropped and the order stays
// unpaid (the app learns the order's state from its backend).
package com.chinaums.pppay.unify;

import android.content.Context;

public final class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}

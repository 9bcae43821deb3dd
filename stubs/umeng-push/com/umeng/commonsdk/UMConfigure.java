// Stand-in for the Umeng common SDK (com.umeng.commonsdk) UMConfigure: the SDK's configuration. The served
// SDK fails bytecode verification under Robolectric, and there is no Umeng server here; this keeps the
// key and channel it is given.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * deviceType and pushSecret go unused here; Umeng's push service needs pushSecret.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }
}

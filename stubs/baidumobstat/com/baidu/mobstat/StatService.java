// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat) StatService: analytics. Nothing is sent from the
// host; calls are accepted and dropped.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {

    private StatService() {
    }

    public static void start(Context context) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}

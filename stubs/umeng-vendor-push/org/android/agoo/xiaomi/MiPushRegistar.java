// Stand-in for the Umeng push Xiaomi channel (org.android.agoo.xiaomi) MiPushRegistar: registers with Xiaomi
// push. The host has no vendor push service, so nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}

// Stand-in for the Umeng push Huawei channel (org.android.agoo.huawei) HuaWeiRegister: registers with Huawei
// push. The host has no vendor push service, so nothing is registered.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}

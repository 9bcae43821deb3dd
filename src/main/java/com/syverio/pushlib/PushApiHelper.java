/*
 * Keeps one implementation per PushApi sub-interface in a static map, so the push classes can call
 * back into the app.
 */
package com.syverio.pushlib;

import java.util.HashMap;
import java.util.Map;

public class PushApiHelper {
    public static Map<Class<? extends PushApi>, PushApi> pushApi = new HashMap<>();

    public static <T extends PushApi> T getPushApi(Class<T> routerPath) {
        if (routerPath == null) {
            return null;
        } else {
            return pushApi.containsKey(routerPath) ? (T) pushApi.get(routerPath) : null;
        }
    }


    /**
     * The first registration for an interface wins; later calls for the same interface are ignored
     * instead of replacing it.
     */
    public static void registerPushApi(Class<? extends PushApi> apiCLass, PushApi impl) {
        if (pushApi.containsKey(apiCLass)) {
            return;
        } else {
            pushApi.put(apiCLass, impl);
        }
    }
}

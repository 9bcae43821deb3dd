/*
 * Wraps android.util.Log so every call is skipped unless the static isDebug flag is true. The
 * one-argument methods log under the fixed tag "u+", and the two-argument ones use the caller's
 * tag.
 */
package com.telrozo.hanwei.util;

import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable; setting it false at any time silences all eight methods from then on.
     */
    public static boolean isDebug = true;
    private static final String TAG = "u+";

    /**
     * Throwing here also stops instantiation through reflection.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

}

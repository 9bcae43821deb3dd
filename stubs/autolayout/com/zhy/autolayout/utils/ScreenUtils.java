// Stand-in for AutoLayout (com.zhy.autolayout) ScreenUtils: the screen's width and height in pixels.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** {width, height}; with useDeviceSize the full display, else the app's usable area. */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize && windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

/*
 * Holds stateless static helpers; each call stands alone and shares nothing with the others.
 */
package com.telrozo.hanwei.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers of the older screens: money and time text, toasts, the Picasso cache dir.
 */
public class Utils {

    /**
     * A price as "¥" and two decimals, e.g. 12.5 gives "¥12.50".
     */
    public static String getMoney(float money) {
        // Locale.CHINA fixes the decimal point, and %.2f rounds half up, so 3.456 gives "¥3.46".
        return String.format(Locale.CHINA, "¥%.2f", money);
    }

    /**
     * A millisecond time stamp as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String getTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * A number cut (not rounded) to two decimals, trailing zeros dropped: 12.0 gives "12", 3.456 gives "3.45".
     */
    public static String cutOutNumber(float number) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.DOWN);
        // NaN and infinities have no BigDecimal form (the constructor would throw
        // NumberFormatException), so they are formatted as floats.
        if (Float.isNaN(number) || Float.isInfinite(number)) {
            return format.format(number);
        }
        // Float.toString gives the shortest decimal, "3.456" rather than the float's exact binary
        // value, so DOWN cuts at the written digits. Negatives cut toward zero: -3.456 gives
        // "-3.45".
        return format.format(new BigDecimal(Float.toString(number)));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picasso's own disk cache folder ("picasso-cache" in the app's cache dir).
     */
    public static String getPicassoCacheDir(Context context) {
        // The application context keeps the path the same whichever activity passes itself in.
        return new File(context.getApplicationContext().getCacheDir(), "picasso-cache").getPath();
    }
}

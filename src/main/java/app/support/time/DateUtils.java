/*
 * Formats epoch-second timestamps into text views.
 */
package app.support.time;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间展示
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Shows time (seconds since the epoch) as "yyyy-MM-dd HH:mm".
     */
    public static void setTimeText(TextView textView, long time) {
        // The seconds are multiplied by 1000L for Date, and the device time zone applies. A new
        // SimpleDateFormat is made per call, so no formatter, which is not thread-safe, is shared.
        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000L)));
    }
}

/*
 * Debounce check for click handlers, shared by all callers through one static timestamp.
 */
package e.toolkit.common;

import android.os.SystemClock;

/**
 * Guards click handlers against double taps: a click within {@link #MIN_CLICK_INTERVAL} ms of the
 * previous accepted one counts as a fast click.
 */
public class FastClickUtils {

    public static final long MIN_CLICK_INTERVAL = 500;

    public static long lastClickTime;

    /**
     * Returns true when the previous accepted click was less than 500 ms ago; otherwise records
     * this click and returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not move the timestamp: clicks at 1000, 1300 and 1600 ms give false,
        // true, false, since 1600 is measured from 1000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

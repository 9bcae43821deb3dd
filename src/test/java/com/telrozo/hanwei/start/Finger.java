/*
 * Sends a real down/up touch pair through the window's root view, so the tap must land on the view
 * where it is laid out, unlike performClick, which calls the click handling directly.
 */
package com.telrozo.hanwei.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger for the tests: touches a view where it is drawn, as a user does. */
public final class Finger {

    private Finger() {
    }

    /** A finger down and up at view's drawn centre, sent to its window, then the main looper runs. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window position plus half the size gives the centre; for example, a 200×100 view at (40,
        // 300) is touched at (140, 350).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, well under a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

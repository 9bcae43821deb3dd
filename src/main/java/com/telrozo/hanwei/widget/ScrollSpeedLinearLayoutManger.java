/*
 * Slows programmatic smooth scrolling of a RecyclerView. Each smoothScrollToPosition call builds a
 * new scroller whose speed comes from millisPerInch and the screen density, so a change to the
 * field applies only to later scrolls.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scroll to a position runs slowly (a page glides over).
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds a smooth scroll takes per inch.
     */
    public float millisPerInch = 200f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel is millis per inch divided by dots per inch. At 200 and
                // 440 dpi that is about 0.45 ms a pixel, so a 1000-pixel scroll takes about 455
                // ms.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

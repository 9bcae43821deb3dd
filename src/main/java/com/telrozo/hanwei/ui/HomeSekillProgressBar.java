/*
 * A ProgressBar subclass that adds no behaviour and keeps all drawing and range handling from the
 * platform class.
 */
package com.telrozo.hanwei.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The sold-share bar of a home flash-sale row (0..100); its layout gives it the horizontal style.
 */
public class HomeSekillProgressBar extends ProgressBar {

    /**
     * Only the attribute constructor exists, so the bar is made by inflating a layout, not with
     * new from code alone.
     */
    public HomeSekillProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

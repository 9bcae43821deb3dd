/*
 * A ViewPager that wraps both touch entry points in a catch for IllegalArgumentException. When
 * interception fails it returns false, so the event is not taken from the page and still goes to
 * the child view. When its own touch handling fails, it reports the event as not handled.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the big-image viewer. Pinch-zooming a PhotoView page can hand the pager a touch
 * event whose pointer index no longer exists; such an event is dropped instead of crashing.
 */
public class BigImageViewPager extends ViewPager {

    /**
     * Two constructors, one for creation in code and one for inflation from XML.
     */
    public BigImageViewPager(Context context) {
        super(context);
    }

    public BigImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

/*
 * A ViewPager that measures how far a touch has moved on each axis since it went down, and can
 * withhold events from the pager and its children once a drag is mainly vertical and past the
 * touch slop. dispatchTouchEvent first updates the shared distance and last-position fields on
 * every event, then makes the decision. setNeedScroll turns the withholding on (true, the default)
 * or off.
 */
package com.telrozo.hanwei.business.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HomeCustomerViewPager extends ViewPager {
    /**
     * System touch slop in pixels, read in each constructor. Vertical movement below it never
     * triggers withholding.
     */
    public int touchSlop;
    /**
     * Sums of absolute per-move steps since the last ACTION_DOWN, so back-and-forth wiggles add up
     * rather than cancel out.
     */
    public float distanceX, distanceY, lastX, lastY;
    public boolean isScroll;

    public HomeCustomerViewPager(@NonNull Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        isScroll = true;
    }

    public HomeCustomerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        isScroll = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            //按下时
            case MotionEvent.ACTION_DOWN:
                //相关属性（distanceX）赋值为0
                distanceY = distanceX = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            //移动时
            case MotionEvent.ACTION_MOVE:
                float mx = ev.getX();
                float my = ev.getY();
                distanceX += Math.abs(mx - lastX);
                distanceY += Math.abs(my - lastY);
                lastX = mx;
                lastY = my;
                break;
        }
        boolean superTouchEvent = true;
        //横向距离不小于纵向距离，或纵向距离小于最小滑动距离时
        if (distanceX >= distanceY || distanceY < touchSlop) {
            superTouchEvent = super.dispatchTouchEvent(ev);
        } else {
            if (isScroll) {
                superTouchEvent = false;
            } else {
                superTouchEvent = super.dispatchTouchEvent(ev);
            }
        }
        return superTouchEvent;
    }

    public void setNeedScroll(boolean b) {
        isScroll = b;
    }
}

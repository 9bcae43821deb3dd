/*
 * A NestedScrollView that sums how far the finger has moved on each axis since it went down, while
 * deciding whether to intercept a touch. A mainly horizontal or short drag goes straight to the
 * default interception check. A mainly vertical drag past the slop is left to the children after
 * setNeedScroll(false); otherwise it is first fed to this view's own onTouchEvent and then to the
 * default check.
 */
package com.telrozo.hanwei.business.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    public float MoveX, MoveY, LastX, LastY;
    public int touchSlop;
    public boolean isScroll;

    public JudgeNestedScrollView(@NonNull Context context) {
        super(context, null);
        isScroll = true;
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        isScroll = true;
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        isScroll = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset for each gesture. The sums use absolute steps, so reversing direction
                // still adds distance.
                MoveY = MoveX = 0f;
                LastX = ev.getX();
                LastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float X = ev.getX(), Y = ev.getY();
                MoveX += Math.abs(X - LastX);
                MoveY += Math.abs(Y - LastY);
                LastX = X;
                LastY = Y;
                if (MoveX >= MoveY || MoveY < touchSlop) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    // With scrolling off, this vertical-drag event is not intercepted, so the
                    // children keep it.
                    if (!isScroll) {
                        return false;
                    }
                }
        }
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean bServer) {
        isScroll = bServer;
    }
}

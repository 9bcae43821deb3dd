/*
 * Switches pages by scrolling the layout itself. onLayout stacks the children one layout height
 * apart, so scrollY is 0 for the first page and the full height for the second.
 * onInterceptTouchEvent takes a gesture once it passes the touch slop in a direction isPageDrag
 * allows. onTouchEvent then follows the finger, and on release moveTo animates to whichever page
 * the pull reached. status is the single record of the page shown; layout and touch handling both
 * read it.
 */
package com.aldetec.hanwei.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages one above the other, each the size of this layout: the first child (the goods) and
 * below it the second (the details). Pulling up past the end of the first opens the second;
 * pulling down from the top of the second closes it again. The listener hears each change.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN,
        CLOSE
    }

    public interface OnSlideStatusListener {
        void onSlideStatusChanged(Status status);
    }

    /**
     * Share of the height a pull must pass to switch pages.
     */
    public static final float SWITCH_RATE = 0.2f;

    public Status status = Status.CLOSE;
    public OnSlideStatusListener listener;
    /**
     * Drag offsets are measured from downY, the touch-down point of the gesture.
     */
    public float downY;
    public float lastY;
    public boolean dragging;
    /**
     * Touch slop in pixels for this device; smaller moves stay with the children, so taps and
     * short scrolls still reach them.
     */
    public final int touchSlop;
    public ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideStatusListener listener) {
        this.listener = listener;
    }

    public void open(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    public void close(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    public final void moveTo(Status target, boolean smooth) {
        // Target scroll: the full height shows the second page, 0 shows the first.
        int end = target == Status.OPEN ? getHeight() : 0;
        // A running animation is cancelled first, so two animators never drive scrollY at once.
        if (animator != null) {
            animator.cancel();
        }
        // Animates only when smooth is set and the view is not already there; otherwise it jumps
        // straight to the target.
        if (smooth && getScrollY() != end) {
            // Runs for 300 ms from the current scroll, e.g. from 400 to 1600 on a 1600 px view
            // released after a partial pull.
            animator = ValueAnimator.ofInt(getScrollY(), end).setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo(0, (Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            scrollTo(0, end);
        }
        // The listener is told when the move starts, not when the animation ends, and only on a
        // real change; a snap back to the same page reports nothing.
        if (status != target) {
            status = target;
            if (listener != null) {
                listener.onSlideStatusChanged(status);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is forced to exactly this layout's size, so each page fills the view.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Only the first two children are placed. Child i spans i×height to (i+1)×height, e.g. the
        // second spans 1600 to 3200 on a 1600 px view.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-applies the scroll for the current status after every layout, so a size change keeps
        // the same page fully in view.
        scrollTo(0, status == Status.OPEN ? height : 0);
    }

    /**
     * Whether a drag by dy (positive = finger down) moves between the pages rather than within
     * the page shown.
     */
    public final boolean isPageDrag(float dy) {
        // With fewer than two children there is no page to switch to.
        if (getChildCount() < 2) {
            return false;
        }
        if (status == Status.CLOSE) {
            // Closed: only a pull up (dy < 0) counts, and only once the first page cannot scroll
            // any further down.
            return dy < 0 && !getChildAt(0).canScrollVertically(1);
        }
        // Open: only a pull down counts, and only once the second page is at its top.
        return dy > 0 && !getChildAt(1).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts un-intercepted; once set, dragging stays true until
                // onTouchEvent sees up or cancel.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Both the slop and the direction rule must hold; from then on, the rest of the
                // gesture comes to onTouchEvent.
                if (Math.abs(dy) > touchSlop && isPageDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offsets are taken from the page shown when the gesture began, since status changes only
        // on release.
        int base = status == Status.OPEN ? getHeight() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = event.getY() - downY;
                // A finger moving down by offset scrolls up by the same amount, clamped to
                // 0..height: open on a 1600 px view, a move 500 px down gives scrollY 1100.
                scrollTo(0, Math.max(0, Math.min(getHeight(), (int) (base - offset))));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Switches when the pull passed a fifth of the height, e.g. more than 320 px on a
                // 1600 px view; otherwise it snaps back to the same page.
                boolean passed = Math.abs(getScrollY() - base) > getHeight() * SWITCH_RATE;
                if (passed) {
                    moveTo(status == Status.OPEN ? Status.CLOSE : Status.OPEN, true);
                } else {
                    moveTo(status, true);
                }
                return true;
            default:
                // Every action returns true, so a gesture that no child takes comes wholly to this
                // layout, which then follows the finger without checking isPageDrag.
                return true;
        }
    }
}

/*
 * Drives wheel scrolling from touch, fling and timed animations through one Scroller and a Handler
 * that steps it. Touch moves are passed to the callback straight away, while flings and
 * smoothScrollBy run message 0 steps; when those end, finishScrolling starts message 1 steps that
 * justify the wheel and then clear the scrolling state. The listener must be a
 * WheelView.ScrollerCallback, since every callback is reached by casting it, and isScrolling
 * ensures one start notification per scroll session.
 */
package app.wheel.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.aldetec.hanwei.common.widgets.timepickerdialog.wheel.WheelView;

public class WheelScroller {

    /**
     * Scrolling listener
     */
    public ScrollListener listener;
    /**
     * Context
     */
    public Context context;

    /**
     * Scrolling
     */
    public boolean isScrolling;

    /**
     * Scrolling
     */
    public Scroller scroller;

    /**
     * Last scrolling Y coordinate
     */
    public int lastScrollY;

    /**
     * Touch Y coordinate
     */
    public float lastTouchY;

    /**
     * Gesture
     */
    public GestureDetector gestureDetector;

    /**
     * Constructor
     * 
     * @param context
     *            the current context
     * @param listener
     *            the scrolling listener
     */
    public WheelScroller(Context context, ScrollListener listener) {
        // Field initializers run before this body, so gestureListener is already set when the
        // detector is built.
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        this.scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * Scrolling listener
     */
    public interface ScrollListener {
    }

    /**
     * Scrolls the wheel
     * 
     * @param distance
     *            the distance to be scrolled
     * @param time
     *            the duration of scrolling
     */
    public void smoothScrollBy(int distance,int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        // lastScrollY is reset because handler steps measure each delta from it; a time of 0 falls
        // back to 400 ms.
        scroller.startScroll(0, 0, 0, distance,time != 0 ? time: 400);
        sendScrollMessage(0);

        startScrolling();
    }

    /**
     * The isScrolling guard sends the start notice only once until the handler's final step clears
     * the flag.
     */
    public final void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            WheelView.setScrollingPerformed(((WheelView.ScrollerCallback)listener).wheelView, true);
            ((WheelView.ScrollerCallback)listener).wheelView.notifyScrollingStarted();
        }
    }

    /**
     * Handles actions.
     * 
     * @param event
     *            the motion event
     * @return 
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            // A new touch halts any running animation and drops queued steps, so the finger takes
            // over at once.
            scroller.forceFinished(true);
            scrollHandler.removeMessages(0);
            scrollHandler.removeMessages(1);
            break;

        case MotionEvent.ACTION_MOVE:
            // lastTouchY only moves when dy is non-zero, so sub-pixel moves add up until they
            // reach a whole pixel.
            int dy = (int) (event.getY() - lastTouchY);
            if (dy != 0) {
                startScrolling();
                ((WheelView.ScrollerCallback)listener).onScroll(dy);
                lastTouchY = event.getY();
            }
            break;
        }

        // When the detector consumes the lift as a fling, onFling takes over; otherwise the wheel
        // is justified now. Returning true keeps the event stream coming here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
        	finishScrolling();
        return true;
    }

    /**
     * Set next message to queue. Clears queue before.
     * 
     * @param message
     *            the message to set
     */
    public final void sendScrollMessage(int message) {
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
        scrollHandler.sendEmptyMessage(message);
    }

    /**
     * Justifies wheel
     */
    public final void finishScrolling() {
        // Asks the wheel's scroller to animate by the leftover offset when it exceeds one pixel;
        // the message 1 sent next replaces any queued message 0, so that animation runs as
        // justification.
        if (Math.abs(((WheelView.ScrollerCallback)listener).wheelView.scrollingOffset) > 1)
        	((WheelView.ScrollerCallback)listener).wheelView.scroller.smoothScrollBy(((WheelView.ScrollerCallback)listener).wheelView.scrollingOffset, 0);
        sendScrollMessage(1);
    }

    /**
     * Scrolling handler
     */
    public Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is inverted: currY going from 0 to 30 yields -30, matching the finger's
            // sign convention for onScroll.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0)
                ((WheelView.ScrollerCallback)listener).onScroll(delta);

            // scrolling is not finished when it comes to final Y
            // so, finish it manually
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.getFinalY();
                scroller.forceFinished(true);
            }

            // Unfinished animations reschedule the same message; a finished message 0 moves on to
            // justification, and a finished message 1 ends the session.
            if (!scroller.isFinished())
            	scrollHandler.sendEmptyMessage(msg.what);
            else if (msg.what == 0)
            	finishScrolling();
            else if (isScrolling) {
                WheelView wheelView = ((WheelView.ScrollerCallback)listener).wheelView;
                // The finish notice goes out only if the wheel flagged that scrolling happened,
                // and the flag is cleared so it fires once.
                if (wheelView.scrollingPerformed) {
                    wheelView.notifyScrollingFinished();
                    wheelView.scrollingPerformed = false;
                }
                wheelView.scrollingOffset = 0;
                wheelView.invalidate();
                isScrolling = false;
            }
        }
    };

    /**
     * Gesture listener
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            // Do scrolling in onTouchEvent() since onScroll() are not call immediately
            // when user touch and move the wheel
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            lastScrollY = 0;
            // Flinging down at 1000 px/s targets negative Y, so currY falls and deltas come out
            // positive, as a downward drag does. The Y limits are effectively unbounded.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendScrollMessage(0);
            return true;
        }
    };

}

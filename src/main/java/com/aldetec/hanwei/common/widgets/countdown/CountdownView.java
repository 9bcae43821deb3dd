package com.aldetec.hanwei.common.widgets.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as hh:mm:ss (with the days in front once a day or more is left), ticking
 * every second, and tells its end listener when it reaches zero.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }

    public OnCountdownEndListener onCountdownEndListener;
    /**
     * When the countdown ends, on the uptime clock; 0 while stopped.
     */
    public long endAt;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.uptimeMillis();
            if (left <= 0) {
                endAt = 0;
                updateShow(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onCountdownEnd(CountdownView.this);
                }
            } else {
                updateShow(left);
                // next whole second
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
        reset();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reset();
    }

    /**
     * Counts down millis milliseconds from now; 0 or less ends at once.
     */
    public void start(long millis) {
        stop();
        endAt = SystemClock.uptimeMillis() + millis;
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
        endAt = 0;
    }

    /**
     * Shows zero.
     */
    public void reset() {
        updateShow(0);
    }

    public long getRemainTime() {
        return endAt == 0 ? 0 : Math.max(0, endAt - SystemClock.uptimeMillis());
    }

    public void updateShow(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            tick.run();
        }
    }
}

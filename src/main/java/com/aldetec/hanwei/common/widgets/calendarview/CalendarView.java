package com.aldetec.hanwei.common.widgets.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks starting on Sunday) between a first and a last date. A tap selects a date;
 * a sideways swipe turns to the next or previous month; dates with a scheme get a dot. Shows the
 * whole month, or only the week of the selected date.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public Calendar min = new Calendar(1971, 1, 1);
    public Calendar max = new Calendar(2099, 12, 31);
    public int year;
    public int month;
    public Calendar selected;
    public boolean isMonthView = true;
    public Map<String, Calendar> schemes = new HashMap<>();
    public OnCalendarSelectListener selectListener;
    public OnMonthChangeListener monthChangeListener;
    public OnViewChangeListener viewChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turnMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * Shows the month of the date and selects it.
     */
    public void scrollToDate(int year, int month, int day) {
        showMonth(year, month);
        select(new Calendar(year, month, day), false);
    }

    public void setMonthView(boolean monthView) {
        if (isMonthView != monthView) {
            isMonthView = monthView;
            requestLayout();
            invalidate();
            if (viewChangeListener != null) {
                viewChangeListener.onViewChange(monthView);
            }
        }
    }

    /**
     * Forgets the marks and the selection.
     */
    public void release() {
        schemes.clear();
        selected = null;
    }

    /**
     * Stops the running gestures; the view is no longer used.
     */
    public void recycle() {
        cancelLongPress();
        clearAnimation();
    }

    public void removeListeners() {
        selectListener = null;
        monthChangeListener = null;
        viewChangeListener = null;
    }

    public final void showMonth(int year, int month) {
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            invalidate();
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
        }
    }

    public final void turnMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        int y = index / 12;
        int m = index % 12 + 1;
        if (y * 100 + m < min.year * 100 + min.month || y * 100 + m > max.year * 100 + max.month) {
            return;
        }
        showMonth(y, m);
    }

    public final void select(Calendar date, boolean isClick) {
        if (date.ordinal() < min.ordinal() || date.ordinal() > max.ordinal()) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(date);
            }
            return;
        }
        Calendar scheme = schemes.get(date.toString());
        if (scheme != null) {
            date.schemes = scheme.schemes;
        }
        selected = date;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(date, isClick);
        }
    }

    /**
     * Weekday (0 = Sunday) of the first day of the month shown.
     */
    public final int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public final int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    public final int rowHeight() {
        return Math.round(44 * getResources().getDisplayMetrics().density);
    }

    /**
     * The first week row drawn: the selected date's row in week view, else 0.
     */
    public final int firstRow() {
        if (isMonthView || selected == null || selected.year != year || selected.month != month) {
            return 0;
        }
        return (firstWeekday() + selected.day - 1) / 7;
    }

    public final int rowCount() {
        return isMonthView ? (firstWeekday() + daysInMonth() + 6) / 7 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rowHeight() * (rowCount() + 1);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public final void onTap(float x, float y) {
        int row = (int) (y / rowHeight()) - 1;
        if (row < 0) {
            return;
        }
        int column = (int) (x / (getWidth() / 7f));
        int day = (firstRow() + row) * 7 + column - firstWeekday() + 1;
        if (day >= 1 && day <= daysInMonth()) {
            select(new Calendar(year, month, day), true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        int rowHeight = rowHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, rowHeight * 0.6f, paint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        for (int row = 0; row < rowCount(); row++) {
            for (int column = 0; column < 7; column++) {
                int day = (firstRow() + row) * 7 + column - first + 1;
                if (day < 1 || day > days) {
                    continue;
                }
                Calendar date = new Calendar(year, month, day);
                float cx = cell * column + cell / 2;
                float cy = rowHeight * (row + 1) + rowHeight / 2f;
                boolean isSelected = selected != null && selected.ordinal() == date.ordinal();
                boolean inRange = date.ordinal() >= min.ordinal() && date.ordinal() <= max.ordinal();
                if (isSelected) {
                    paint.setColor(Color.parseColor("#FF3A3A"));
                    canvas.drawCircle(cx, cy, rowHeight * 0.4f, paint);
                }
                paint.setColor(isSelected ? Color.WHITE : inRange ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                canvas.drawText(String.valueOf(day), cx, cy + 5 * density, paint);
                Calendar scheme = schemes.get(date.toString());
                if (scheme != null && scheme.hasScheme()) {
                    paint.setColor(isSelected ? Color.WHITE : Color.parseColor("#FF3A3A"));
                    canvas.drawCircle(cx, cy + rowHeight * 0.3f, 2 * density, paint);
                }
            }
        }
    }
}

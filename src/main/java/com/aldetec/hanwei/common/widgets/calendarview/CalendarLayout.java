package com.aldetec.hanwei.common.widgets.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView and switches it between the whole month (expanded) and the week of the
 * selected date (collapsed).
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpanded() {
        CalendarView view = calendarView();
        return view != null && view.isMonthView;
    }

    public void expand() {
        CalendarView view = calendarView();
        if (view != null) {
            view.setMonthView(true);
        }
    }

    public void collapse() {
        CalendarView view = calendarView();
        if (view != null) {
            view.setMonthView(false);
        }
    }
}

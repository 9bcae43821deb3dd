/*
 * Keeps the management screen in step with the day picked in the calendar view. It shows or hides
 * the today control, has the level 3, level 5, level 6 and consumption fragments load that date,
 * records the date on the activity, then shows the current page again.
 */
package customer.management.listeners;

import android.view.View;

import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarView;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

import app.util.ServiceFactory;

public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    public final CustomerManagementActivity activity;

    public CalendarSelectListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        // The today control is hidden only when year, month and day all equal ServiceFactory's
        // current values; the same day number in another month shows it.
        if (calendar.year == ServiceFactory.currentYear()
                && calendar.month == ServiceFactory.currentMonth()
                && calendar.day == ServiceFactory.currentDay()) {
            activity.todayHanwei.setVisibility(View.GONE);
        } else {
            activity.todayHanwei.setVisibility(View.VISIBLE);
        }

        activity.level3Fragment.loadDate(calendar.year, calendar.month, calendar.day);
        activity.level5Fragment.loadDate(calendar.year, calendar.month, calendar.day);
        activity.level6Fragment.loadDate(calendar.year, calendar.month, calendar.day);
        activity.consumptionFragment.loadDate(calendar.year, calendar.month, calendar.day);

        // The activity's selected-date fields are written after the fragments load, so during
        // loadDate they still hold the previous selection.
        activity.selecdYear = calendar.year;
        activity.selecdMonth = calendar.month;
        activity.selecedDay = calendar.day;

        activity.showPage(activity.currentPage);
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }
}

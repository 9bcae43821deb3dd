/*
 * Handles a date picked on the footprint calendar. It stores the date on the footer activity and
 * reloads that day's customers from the first page, using the fields the load-more and refresh
 * listeners also share.
 */
package garvevik.listener;

import android.view.View;

import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarView;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;

import app.util.ServiceFactory;

/**
 *@function  足迹日历
 */
public class FooterCalendarListener implements CalendarView.OnCalendarSelectListener{
    public final GarveVikFooterActivity activity;

    public FooterCalendarListener(GarveVikFooterActivity activity ){
        this.activity = activity;
    }

    /**
     * Picks outside the range are ignored, so the previous date and list stay as they are.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // 选中今天时隐藏提示
        if (calendar.year == ServiceFactory.currentYear()
                && calendar.month == ServiceFactory.currentMonth()
                && calendar.day == ServiceFactory.currentDay()) {
            activity.footerHint.setVisibility(View.GONE);
        } else {
            activity.footerHint.setVisibility(View.VISIBLE);
        }
        // The page is reset before the new date is stored, so the reload starts at page 1 of the
        // new day and does not continue the old day's paging.
        activity. page = 1;
        activity.selectedYear = calendar.year;
        activity.selectedMonth = calendar.month;
        activity.selectedDay = calendar.day;
        activity.loadCustomers();

    }
}

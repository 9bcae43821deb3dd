/*
 * Reacts to a two-column wheel picker by storing the chosen year and month indexes on the
 * activity. It then shows the loading state, writes the formatted date into the date view and asks
 * the activity to load performance for that year and month.
 */
package app.performance.presenter;

import android.util.Log;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.performance.ui.MinePerformanceActivity;

import app.logging.Logger;
import app.wheel.listener.ValuesListener;

public class MinePerformancePickerListener implements ValuesListener {
    public final MinePerformanceActivity activity;

    public MinePerformancePickerListener(MinePerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValuesChanged(int... newValues) {
        activity.showCommonLoading();

        //当前月份
        activity.yearIndex = newValues[0];
        // newValues[0] indexes the year list and newValues[1] the month list, and each entry's
        // getId gives the real year or month number.
        activity.currentMonth = newValues[1];
        int month = activity.monthList.get(activity.currentMonth).getId();
        int year = activity.yearList.get(activity.yearIndex).getId();
        String error = "month : " + month + "-----" + "year : " + year;
        Logger.rootLogger.logFormatted(Log.ERROR, null, error);

        // Months below 10 use a separate string template: month 9 takes the single-digit template
        // and month 10 the double-digit one.
        if (month < 10) {
            activity.dateView.setText(activity.getString(R.string.template_month_single_digit
                    , year, month));
        } else {
            activity.dateView.setText(activity.getString(R.string.template_month_double_digit
                    , year, month));
        }


        activity.loadPerformance(year, month);
    }
}

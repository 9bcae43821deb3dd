/*
 * Opens a year-month wheel picker for the points log. On a pick it updates the activity's shown
 * date, its request start date and its page, then reloads the log. The dialog and its config are
 * built on the first click only and cached on the activity, so later clicks reopen the same
 * dialog. The selection indices live on the activity and are written back on every change.
 */
package usercenter.mypoint.ui;

import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import e.k.a.a.g.wheel.config.PickerConfig;
import app.wheel.listener.ValuesListener;

public class MyPointDatePickerListener implements SelectSingleView.OnRightClickListener {

    public final MyPointActivity activity;

    public MyPointDatePickerListener(MyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        if (activity.datePickerDialog == null) {
            final PickerConfig config = new PickerConfig();
            config.cyclic = false;
            config.linkageGroups.add(activity.yearList);
            config.linkageGroups.add(activity.monthList);
            // Initial wheel positions come from the activity's current indices, so the first open
            // shows the last chosen year and month.
            config.selectedPositions = new int[] {
                    activity.selectedYearIndex,
                    activity.selectedMonthIndex
            };
            config.typeConfig = new ValuesListener() {
                @Override
                public void onValuesChanged(int... values) {
                    activity.selectedYearIndex = values[0];
                    activity.selectedMonthIndex = values[1];

                    // Year and month values are the ids of the selected list items, not their
                    // positions.
                    int month = activity.monthList.get(activity.selectedMonthIndex).getId();
                    activity.selectedYear = activity.yearList.get(activity.selectedYearIndex).getId();

                    // Months below 10 use a separate string resource and a zero-padded start date.
                    // For example, selectedMonthIndex 2 gives the year followed by "-03-01".
                    if (month < 10) {
                        activity.dateSelectView.setLeftText(
                                activity.getString(
                                        R.string.income_time_picker_year_month,
                                        activity.selectedYear,
                                        month
                                )
                        );
                        activity.pointLogForm.setStartDate(
                                activity.selectedYear + "-0" + (activity.selectedMonthIndex + 1) + "-01"
                        );
                    } else {
                        activity.dateSelectView.setLeftText(
                                activity.getString(
                                        R.string.income_time_picker_year_big_month,
                                        activity.selectedYear,
                                        month
                                )
                        );
                        activity.pointLogForm.setStartDate(
                                activity.selectedYear + "-" + (activity.selectedMonthIndex + 1) + "-01"
                        );
                    }

                    // Resets to the first page before reloading so the chosen month's log starts
                    // from its beginning.
                    activity.page = 1;
                    activity.loadPointLog();
                }
            };
            LinkageWheelPickerDialog dialog = new LinkageWheelPickerDialog();
            dialog.config = config;
            activity.datePickerDialog = dialog;
        }

        activity.datePickerDialog.show(activity.getSupportFragmentManager(), "");
    }
}

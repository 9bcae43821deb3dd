/*
 * Opens a linked year and month wheel picker for the income history filter; the picker is built on
 * the first click and reused afterwards. Choosing values writes the positions and year back into
 * the activity, updates the month label and the request form's start date, and reloads the list
 * from the first page.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import e.k.a.a.g.wheel.config.PickerConfig;
import app.wheel.listener.ValuesListener;

public class DatePickerListener implements SelectSingleView.OnRightClickListener {

    public final IncomeActivity activity;

    public DatePickerListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        //线性选择器初始化
        if (activity.datePickerDialog == null) {
            // The config is built once, so selectedPositions reflects the activity's positions at
            // the first click only.
            PickerConfig config = new PickerConfig();

            config.cyclic = false;

            config.linkageGroups.add(activity.yearList);
            config.linkageGroups.add(activity.monthList);

            // These are indexes into yearList and monthList, not year or month values.
            config.selectedPositions = new int[]{activity.spareCounter,
                    activity.currentMonth};

            config.typeConfig = new ValuesListener() {
                @Override
                public void onValuesChanged(int... values) {
                    activity.spareCounter = values[0];
                    activity.currentMonth = values[1];
                    int monthValues = activity.monthList.get(activity.currentMonth).getId();
                    activity.currentYear = activity.yearList.get(activity.spareCounter).getId();

                    // The month id picks the label resource and the zero padding, but the date
                    // string uses the position plus one. For example, position 8 with month id 9
                    // gives the year followed by -09-01.
                    if (monthValues < 10) {
                        activity.monthSelectView.setLeftText(activity.getString(R.string.income_history_month,
                                activity.currentYear, monthValues));
                        activity.requestForm.setStartDate(activity.currentYear + "-0" + (activity.currentMonth + 1) + "-01");
                    } else {
                        activity.monthSelectView.setLeftText(activity.getString(R.string.income_history_month_double,
                                activity.currentYear, monthValues));
                        activity.requestForm.setStartDate(activity.currentYear + "-" + (activity.currentMonth + 1) + "-01");
                    }

                    // Resetting to page 1 before loadData makes the new month's list start from
                    // its first page.
                    activity.pageIndex = 1;
                    activity.loadData();
                }
            };

            activity.datePickerDialog = new LinkageWheelPickerDialog();
            activity.datePickerDialog.config = config;
        }
        activity.datePickerDialog.show(activity.getSupportFragmentManager(), "");
    }

}

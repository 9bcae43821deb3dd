/*
 * Shows a centered dialog 80 percent of the screen wide. During setup it builds linkageBeans, a
 * year → month → day tree of two-digit LinkageDataBean values covering the 61 days from the base
 * timestamp's date through 60 days later. exInitFragmentDialog reads both arguments set by
 * newInstance, formats the start date, derives the end date with addDays and slices both strings
 * to fill the tree. The close icon dismisses the dialog. The confirm click is handed to
 * ConfirmTimeClickListener and the view model's updatePdTimeData to UpdatePdTimeObserver, each
 * given this fragment.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;
import app.order.customize.model.ConfirmTimeClickListener;
import app.order.customize.model.UpdatePdTimeObserver;
import app.order.customize.viewmodel.CustomizeOrderViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConfirmDeliveryTimeDialog extends BaseDialogFragment {
    public CustomizeOrderViewModel viewModel;
    public String deliveryDate;
    public long baseTimestamp;

    /**
     * baseTimestamp is multiplied by 1000 before formatting, so it is expected in seconds. Both
     * travel in the arguments, so a re-created dialog has them too.
     */
    public static ConfirmDeliveryTimeDialog newInstance(String deliveryDate, long baseTimestamp) {
        ConfirmDeliveryTimeDialog dialog = new ConfirmDeliveryTimeDialog();
        Bundle args = new Bundle();
        args.putString("key_delivery_date", deliveryDate);
        args.putLong("key_base_timestamp", baseTimestamp);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.custom_confirm_deliver_time_dialog_layout;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // Multiplying before dividing keeps the integer math from truncating 8/10 to 0: a
        // 1080-pixel screen gives 1080 * 8 / 10 = 864.
        return ServiceFactory.getScreenWidth(getActivity()) * 8 / 10;
    }

    public AppCompatTextView confirmButton;
    public ArrayList<LinkageDataBean> linkageBeans;
    public LinkageWheelPickerDialog pickerDialog;

    @Override
    public void exInitFragmentDialog(View view) {
        // getArguments() is non-null only when the dialog was built through newInstance; a dialog
        // created any other way throws here.
        deliveryDate = getArguments().getString("key_delivery_date");
        baseTimestamp = getArguments().getLong("key_base_timestamp");
        // ViewModelProviders.of(this) scopes the view model to this dialog fragment, separate from
        // any instance the hosting activity holds.
        viewModel = ViewModelProviders.of(this).get(CustomizeOrderViewModel.class);
        // The argument is in seconds, hence the multiplication. The substring slices below assume
        // this exact yyyy-MM-dd layout, with the year at 0-4, the month at 5-7 and the day at
        // 8-10.
        String str = ServiceFactory.formatDate(baseTimestamp * 1000, "yyyy-MM-dd");
        // With both ends included the range is 61 days, which spans two to four months and at most
        // two calendar years, e.g. a start on the 1st of month 7 ends on the 30th of month 8.
        String str2 = addDays(60, str);
        int year = Integer.parseInt(str.substring(0, 4));
        int month = Integer.parseInt(str.substring(5, 7));
        int day = Integer.parseInt(str.substring(8, 10));

        int year2 = Integer.parseInt(str2.substring(0, 4));
        int month2 = Integer.parseInt(str2.substring(5, 7));
        int day2 = Integer.parseInt(str2.substring(8, 10));

        linkageBeans = new ArrayList<>();
        // Example: a start on the 15th of month 12 ends on the 13th of month 2 of the next year.
        // That gives year Y with month 12 holding days 15..31, then year Y+1 with month 01 holding
        // 1..31 and month 02 holding 1..13.
        for (int i = year; i <= year2; i++) {
            LinkageDataBean yearLinkage = new LinkageDataBean();
            yearLinkage.setValue(i + "");
            ArrayList<LinkageDataBean> monthLinkageBeans = new ArrayList<>();
            // 起始年从起始月开始,结束年到结束月为止,中间的年份取全年
            int firstMonth = i == year ? month : 1;
            int lastMonth = i == year2 ? month2 : 12;
            for (int month3 = firstMonth; month3 <= lastMonth; month3++) {
                LinkageDataBean monthLinkage = new LinkageDataBean();
                StringBuilder monthSrc = new StringBuilder();
                // Zero padding makes every month value two characters, e.g. 7 becomes "07" while
                // 11 stays "11"; the day values below are padded the same way.
                if (month3 >= 10) {
                    monthSrc.append(month3).append("");
                } else {
                    monthSrc.append("0").append(month3);
                }
                monthLinkage.setValue(monthSrc.toString());
                ArrayList<LinkageDataBean> dayLinkageBeans = new ArrayList<>();
                // The month length comes from CommonUtils.daysInMonth for this year and month, so
                // February's length follows that helper.
                int days = CommonUtils.daysInMonth(i, month3);
                // The start month is tested first and begins at the start day, e.g. day 15 of a
                // 31-day month yields 15 to 31. A 60-day span never starts and ends in the same
                // month, so the end-day limit is not needed in this branch.
                if (i == year && month3 == month) {
                    for (int k = day; k <= days; k++) {
                        LinkageDataBean dayLinkage = new LinkageDataBean();
                        StringBuilder daySrc;
                        if (k >= 10) {
                            daySrc = new StringBuilder().append(k).append("");
                        } else {
                            daySrc = new StringBuilder().append("0").append(k);
                        }
                        dayLinkage.setValue(daySrc.toString());
                        dayLinkageBeans.add(dayLinkage);
                    }
                } else if (i == year2 && month3 == month2) {
                    for (int k = 1; k <= day2; k++) {
                        LinkageDataBean dayLinkage = new LinkageDataBean();
                        StringBuilder daySrc;
                        if (k >= 10) {
                            daySrc = new StringBuilder().append(k).append("");
                        } else {
                            daySrc = new StringBuilder().append("0").append(k);
                        }
                        dayLinkage.setValue(daySrc.toString());
                        dayLinkageBeans.add(dayLinkage);
                    }
                } else {
                    for (int k = 1; k <= days; k++) {
                        LinkageDataBean dayLinkage = new LinkageDataBean();
                        StringBuilder daySrc;
                        if (k >= 10) {
                            daySrc = new StringBuilder().append(k).append("");
                        } else {
                            daySrc = new StringBuilder().append("0").append(k);
                        }
                        dayLinkage.setValue(daySrc.toString());
                        dayLinkageBeans.add(dayLinkage);
                    }
                }
                // Children are attached only after their list is filled, so each month node
                // carries its complete day list.
                monthLinkage.setLinkageDataBeans(dayLinkageBeans);
                monthLinkageBeans.add(monthLinkage);
            }
            yearLinkage.setLinkageDataBeans(monthLinkageBeans);
            linkageBeans.add(yearLinkage);
        }
        view.findViewById(R.id.iv_confirm_time_close).setOnClickListener(v -> dismiss());
        confirmButton = view.findViewById(R.id.confirm_time_tv);
        confirmButton.setOnClickListener(new ConfirmTimeClickListener(this));//确定
        // LiveData drops this observer when the fragment is destroyed, so updates stop once the
        // dialog is gone.
        viewModel.updatePdTimeData.observe(this, new UpdatePdTimeObserver(this));
    }

    /**
     * Parses string as yyyy-MM-dd, shifts it by i days with Calendar, which rolls the month and
     * year over, and formats the result back. On ParseException it prints the trace and returns
     * the input unchanged, so the end date would then equal the start date.
     */
    public String addDays(int i, String string) {
        // A fixed locale keeps parsing and formatting independent of the device's locale settings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
        try {
            Date date = dateFormat.parse(string);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, i);//把日期往后增加i天,正数往后推,负数往前移动
            date = calendar.getTime(); //这个时间就是日期往后推i天的结果
            string = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string;
    }
}

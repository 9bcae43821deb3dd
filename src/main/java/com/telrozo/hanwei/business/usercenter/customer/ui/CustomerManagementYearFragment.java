/*
 * Shows a horizontal strip of months from January 2017 through the current month, with the shown
 * year above it, and keeps its selection in step with the activity's calendar. initContentView
 * builds the month list, binds the adapter and scrolls to the newest month; year-title taps, item
 * taps and "select_year" events go to listener classes that call back through the static helpers
 * here. The activity calls highlightMonth when the calendar month changes, and scrollToMonth
 * passes a month chosen here back to the activity's calendar.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementYearBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.adapter.CustomerManagementYearAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ServiceFactory;
import customer.management.listeners.YearItemClickListener;
import customer.management.listeners.YearTitleClickListener;
import customer.management.listeners.YearChangedObserver;

import java.util.ArrayList;
import java.util.ListIterator;

public class CustomerManagementYearFragment extends BaseFragment {

    public LinearLayoutCompat yearDropDown;

    public TextView yearHanwei;

    public RecyclerView yearList;

    public LinearLayoutManager layoutManager;

    public CustomerManagementYearAdapter yearAdapter;

    public ArrayList<CustomerManagementYearBean> years = new ArrayList<>();

    public int year;

    @Override
    public int getLayoutId() {
        return R.layout.custom_year_layout;
    }

    public static TextView getYearText(CustomerManagementYearFragment fragment) {
        return fragment.yearHanwei;
    }

    /**
     * Does nothing while the fragment is detached, because getActivity then returns null.
     */
    public static void scrollToMonth(CustomerManagementYearFragment fragment, int year, int month) {
        CustomerManagementActivity activity = (CustomerManagementActivity) fragment.getActivity();
        if (activity != null) {
            activity.scrollToMonth(year, month);
        }
    }

    public static void yearDropDownBox(CustomerManagementYearFragment fragment, View view) {
        CustomerManagementActivity activity = (CustomerManagementActivity) fragment.getActivity();
        if (activity != null) {
            activity.yearDropDownBox(view);
        }
    }

    @Override
    public void initContentView(View v) {
        // Adds twelve entries per year from 2017 to the current year, each on day 1, and marks the
        // current month selected; three years give 36 entries before trimming.
        for (int i = 2017; i <= ServiceFactory.currentYear(); i++) {
            for (int j = 1; j <= 12; j++) {
                CustomerManagementYearBean bean = new CustomerManagementYearBean();
                bean.setYear(i);
                bean.setMouth(j);
                bean.setDay(1);
                if (i == ServiceFactory.currentYear() && j == ServiceFactory.currentMonth()) {
                    bean.setSelected(true);
                }
                years.add(bean);
            }
        }
        // Drops this year's months after the current one, e.g. current month 5 keeps January to
        // May only.
        ListIterator<CustomerManagementYearBean> iterator = years.listIterator();
        while (iterator.hasNext()) {
            CustomerManagementYearBean bean = iterator.next();
            if (bean.getYear() == ServiceFactory.currentYear() && bean.getMouth() > ServiceFactory.currentMonth()) {
                iterator.remove();
            }
        }

        yearDropDown = v.findViewById(R.id.customer_year_root);
        yearHanwei = v.findViewById(R.id.txt_year);
        // The label starts on the current year with the 年 suffix, the same format highlightMonth
        // writes.
        yearHanwei.setText(ServiceFactory.currentYear() + "年");
        yearList = v.findViewById(R.id.month_year_list);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        yearList.setLayoutManager(layoutManager);
        yearAdapter = new CustomerManagementYearAdapter(R.layout.year_month_item, years);
        yearList.setAdapter(yearAdapter);
        // The last entry is the current month, so scrolling there shows it on open; the size check
        // avoids scrolling to position -1.
        if (yearAdapter.getData().size() > 0) {
            yearList.smoothScrollToPosition(yearAdapter.getData().size() - 1);
        }

        yearDropDown.setOnClickListener(new YearTitleClickListener(this));

        LiveEventBus
                .get()
                .with("select_year", Integer.class)
                .observe(this, new YearChangedObserver(this));

        yearAdapter.setOnItemChildClickListener(new YearItemClickListener(this));
    }


    /**
     * 选中对应年月并设置年的下拉框的文字
     * @param year
     * @param month
     */
    public void highlightMonth(int year, int month) {
        // Only the matching entry stays selected and all others are cleared; if none matches,
        // nothing is selected and no scroll happens, yet the year label still updates.
        for (int i = 0; i < years.size(); i++) {
            CustomerManagementYearBean bean = years.get(i);
            if (bean.getYear() == year && bean.getMouth() == month) {
                bean.setSelected(true);
                yearList.smoothScrollToPosition(i);
            } else {
                bean.setSelected(false);
            }
        }
        yearHanwei.setText(year + "年");
        // A full rebind redraws both the old and the new selection.
        yearAdapter.notifyDataSetChanged();
    }

}

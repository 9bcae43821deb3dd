/*
 * Builds a horizontal strip of month entries from January 2020 up to the current month, keeps the
 * current month selected and lets another month be selected. initContentView fills years, drops
 * future months of the current year, binds CustomerManagementYearAdapter and scrolls to the last
 * entry. selectYearMonth moves the single selection, scrolls to it and updates the year title.
 * initContentView must run before selectYearMonth, since it sets yearRecycler, yearTitle and
 * adapter.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ServiceFactory;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementYearBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.adapter.CustomerManagementYearAdapter;

import garvevik.listener.YearItemClickListener;

import java.util.ArrayList;
import java.util.ListIterator;

public class VirturalStoreCustomerYearFragment extends BaseFragment {
    public LinearLayoutManager layoutManager;
    public RecyclerView yearRecycler;
    public CustomerManagementYearAdapter adapter;
    public TextView yearTitle;
    public int selectedYear;
    public ArrayList<CustomerManagementYearBean> years = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_day;
    }
    @Override
    public void initContentView(View view) {
        // Every month of every year from 2020 through the current year is added, including months
        // still ahead, which the loop below removes.
        for (int year = 2020; year <= ServiceFactory.currentYear(); year++) {
            for (int month = 1; month <= 12; month++) {
                CustomerManagementYearBean y = new CustomerManagementYearBean();
                y.setYear(year);
                y.setMouth(month);
                y.setDay(1);
                if (year == ServiceFactory.currentYear() && month == ServiceFactory.currentMonth()) {
                    // Only the entry matching the current year and month is marked selected here.
                    y.setSelected(true);
                }
                years.add(y);
            }
        }
        //处理数据
        ListIterator<CustomerManagementYearBean> iterator = years.listIterator();
        while (iterator.hasNext()){
            CustomerManagementYearBean item = iterator.next();
            if (item.getYear() == ServiceFactory.currentYear() && item.getMouth() > ServiceFactory.currentMonth()){
                iterator.remove();
            }
        }
        yearTitle = view.findViewById(R.id.tv_year);
        yearTitle.setText(ServiceFactory.currentYear() + "年");
        yearRecycler = view.findViewById(R.id.rv_year);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        yearRecycler.setLayoutManager(layoutManager);
        adapter = new CustomerManagementYearAdapter(R.layout.item_customer_management_year, years);
        yearRecycler.setAdapter(adapter);
        // Scrolling to the last entry brings the current month into view; the size check avoids
        // scrolling to index -1 on an empty list.
        if (adapter.getData().size() > 0){
            yearRecycler.smoothScrollToPosition(adapter.getData().size()-1);
        }
        adapter.setOnItemChildClickListener(new YearItemClickListener(this));
    }

    public void selectYearMonth(int year, int month) {
        // Exactly one entry ends up selected when the given year and month exist in the list;
        // otherwise every entry is cleared.
        for (int index = 0; index < years.size(); index++) {
            CustomerManagementYearBean item = years.get(index);
            if (item.getYear() == year && item.getMouth() == month) {
                item.setSelected(true);
                yearRecycler.smoothScrollToPosition(index);
            } else {
                item.setSelected(false);
            }
        }
        yearTitle.setText(year + "年");
        // A full refresh redraws both the newly selected row and the row whose selection was
        // cleared.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Footprint screen: a calendar whose days carry red-dot marks, above a paged list of customers for
 * the chosen day. `initContent` first registers observers on two view model results (red days and
 * customer page), then binds views, adds the year fragment and limits the calendar range. It
 * finishes by requesting marks for the current month and the first page of customers. Month
 * changes reload the marks and keep the fragment in step. The refresh, load-more and date-select
 * listener classes receive this activity and share `page` and the `selected*` fields, which
 * `loadCustomers` reads. `onDestroy` tears the calendar down and nulls it.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarLayout;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerReqRedNodeListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.adapter.StoreCustomerFooterListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import garvevik.listener.FooterCalendarListener;
import garvevik.listener.FooterLoadMoreListener;
import garvevik.listener.FooterRefreshListener;
import app.garvevik.viewmodel.GarveVikViewModel;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 虚拟店铺-足迹。
 */
@Route(path = "/view/garveVikFooter")
public class GarveVikFooterActivity extends BaseActivity {

    public CalendarView calendarView;          //日历布局
    public CalendarLayout calendarLayout;      //可折叠的View
    public IconFontTextView toggleText;      //折叠的View的文本显示，根据收起与展开显示不同的文本

    public VirturalStoreCustomerYearFragment yearFragment;    //年月记录的Fragment布局

    public GarveVikViewModel viewModel;

    /**
     * One form is reused for every month; year and month are overwritten before each request.
     */
    public StoreCustomerReqRedNodeListForm redNodeForm = new StoreCustomerReqRedNodeListForm();
    public StoreReqCustomerListForm customerForm = new StoreReqCustomerListForm();

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public IconFontTextView footerHint;
    public List<StoreCustomerListBean.ListBean> customers = new ArrayList<>();
    public StoreCustomerFooterListAdapter adapter;

    /**
     * One-based page. The list observer replaces the list on page 1 and appends otherwise. After
     * an empty load-more it steps back, so the next pull asks for the same page again.
     */
    public int page = 1;
    public int total;

    /**
     * Zero means no day has been chosen yet; `loadCustomers` then fills in today's date.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        titleBar.label.setText(getResources().getString(R.string.tv_virtual_store_footer_title));
        // The right icon is hidden, yet it still gets text and a click handler, and it is kept as
        // `footerHint`.
        titleBar.rightIcon.setVisibility(View.GONE);

        String hourText = getResources().getString(R.string.app_in_hour);
        titleBar.rightIcon.setText(hourText);

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves both the calendar and the year fragment to today.
                calendarView.scrollToDate(ServiceFactory.currentYear(), ServiceFactory.currentMonth(), ServiceFactory.currentDay());

                if (yearFragment != null) {
                    yearFragment.selectYearMonth(ServiceFactory.currentYear(), ServiceFactory.currentMonth());
                }
            }
        });

        footerHint = titleBar.rightIcon;
        return titleBar.rootView;
    }

    @Override
    public int getTitleResId() {
        return R.string.tv_virtual_store_footer_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_virtual_store_footer_layout;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(GarveVikViewModel.class);
        viewModel.customerRedNodeResult.observe(this, bean -> {
            if (bean == null) {
                return;
            }

            // Drops the previous month's marks so they do not pile up across months.
            calendarView.clearSchemeDate();

            Map<String, Calendar> map = new HashMap<>();
            // The bean holds a comma-separated list of epoch seconds. An empty string splits to
            // one empty entry, which fails parsing and is skipped.
            String[] redDays = bean.getRedDays().split(",");
            for (int index = 0; index < redDays.length; index++) {
                String day = redDays[index];

                try {
                    // For example, 86400 seconds becomes 86400000 ms before being read back as a
                    // local date.
                    Date currentDate = new Date((Long.valueOf(day) * 1000)); //秒转换成毫秒
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(currentDate);

                    int dtY = calendar.get(java.util.Calendar.YEAR);
                    // `java.util.Calendar` months start at zero; adding 1 gives the 1-based month
                    // the calendar widget uses.
                    int dtM = calendar.get(java.util.Calendar.MONTH) + 1;
                    int dtD = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                    // The key is the date's string form, so several timestamps on the same day
                    // produce a single mark.
                    map.put(createCalendar(dtY, dtM, dtD).toString(), createCalendar(dtY, dtM, dtD));

                } catch (Exception e) {
                    // A bad entry is skipped and the remaining days are still marked.
                    e.printStackTrace();
                }
            }

            calendarView.setSchemeDate(map);
        });

        viewModel.customerListResult.observe(this, bean -> {
            hideCommonLoading();

            // 有数据时更新，没有数据进行提示
            if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                // `total` is refreshed on every non-empty page and decides below whether load-more
                // is allowed.
                total = bean.getTotal();
                adapter.setHiddenPosition(total);

                if (page == 1) {
                    customers.clear();

                    refreshLayout.finishRefresh();
                    customers.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);

                    // 总数超过10条时才能上拉加载
                    if (total > 10) {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.resetNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }

                } else {
                    // Appends, so it relies on `page` having been advanced by the load-more
                    // listener before the request.
                    refreshLayout.finishLoadMore();
                    customers.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.setVisibility(View.VISIBLE);

            } else {
                // 处理上拉加载更多时，没有更多数据的情况。
                if (page > 1) {
                    // For example, an empty result for page 3 resets `page` to 2, and the next
                    // pull asks for page 3 again.
                    page = page - 1;
                    refreshLayout.finishLoadMore(false);
                } else {
                    // 没数据时显示空白页面
                    refreshLayout.finishRefresh(false);
                    // The old rows are cleared before the empty layout is shown.
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(R.layout.empty_view, recyclerView);
                }

                // Any empty response turns off load-more. A first page with more than 10 rows
                // turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }

        });

        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView = findViewById(R.id.calendarView);
        toggleText = findViewById(R.id.toggleText);

        // 刷新控件
        refreshLayout = findViewById(R.id.srl_footer);
        recyclerView = findViewById(R.id.rv_footer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StoreCustomerFooterListAdapter(R.layout.footer_item, customers);
        adapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new FooterRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new FooterLoadMoreListener(this));

        //fragment日历加载
        yearFragment = new VirturalStoreCustomerYearFragment();
        // The year/month fragment goes into `fl_container`; month changes and the title button
        // drive it.
        ServiceFactory.addFragment(getSupportFragmentManager(), yearFragment, R.id.fl_container);

        // Days run from 2020-01-01 up to today, so future days cannot be shown.
        calendarView.setRange(2020, 1, 1, ServiceFactory.currentYear(),
                ServiceFactory.currentMonth(), ServiceFactory.currentDay());      //日历可显示的范围
        calendarView.refresh();

        //底部日历展开收缩
        findViewById(R.id.ll_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding or collapsing here also fires the view-change listener below, which
                // writes the same text and color.
                if (calendarLayout.isExpanded()) {
                    calendarLayout.collapse();
                    toggleText.setText(R.string.tv_title_open);
                    toggleText.setTextColor(getResources().getColor(R.color.txt_product_color_blue));
                } else {
                    calendarLayout.expand();
                    toggleText.setText(R.string.tv_title_close);
                    toggleText.setTextColor(getResources().getColor(R.color.txt_product_color_blue));
                }
            }
        });
        //监听展开收缩状态
        calendarView.setOnViewChangeListener((isOpen) -> {
            if (isOpen) {
                toggleText.setText(R.string.tv_title_close);
                toggleText.setTextColor(getResources().getColor(R.color.txt_product_color_blue));
            } else {
                toggleText.setText(R.string.tv_title_open);
                toggleText.setTextColor(getResources().getColor(R.color.txt_product_color_blue));
            }
        });

        //自定义要显示的红点--切换月份
        calendarView.setOnMonthChangeListener((year, month) -> {
            if (yearFragment != null) {
                yearFragment.selectYearMonth(year, month);
            }

            redNodeForm.setYear(year);
            redNodeForm.setMonth(month);

            // On failure this hides the spinner and shows the message; marks arrive through
            // `customerRedNodeResult`.
            viewModel.loadCustomerRedNodes(redNodeForm, (t, code, msg) -> {
                hideCommonLoading();
                showMessage(msg);
            });
        });

        //监听日期选择事件--选择日期时调用
        calendarView.setOnCalendarSelectListener(new FooterCalendarListener(this));

        // Initial marks for the current month, matching the calendar's starting month.
        int year = ServiceFactory.currentYear();
        int month = ServiceFactory.currentMonth();
        redNodeForm.setYear(year);
        redNodeForm.setMonth(month);

        viewModel.loadCustomerRedNodes(redNodeForm, (t, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });

        // First page of customers for today, since nothing has been selected yet.
        loadCustomers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null guard lets `onDestroy` run safely if `initContent` never ran. Afterwards
        // `scrollToMonth` does nothing.
        if (calendarView != null) {
            calendarView.removeListeners();
            calendarView.clearSchemeDate();
            calendarView.recycle();
            calendarView.release();

            calendarView = null;
        }
    }

    /**
     * Builds the page request: the current `page`, a page size of 10, and a yyyyMMdd date. For
     * example, 2021, 3, 5 becomes "2021" + "03" + "05" = "20210305". On failure it only hides the
     * spinner; results come through the list observer.
     */
    public final void loadCustomers() {
        showCommonLoading();

        customerForm.setPage(page);
        customerForm.setPageSize(10);

        // 未选择日期时，取当前的日期
        if (selectedYear == 0) {
            selectedYear = ServiceFactory.currentYear();
            selectedMonth = ServiceFactory.currentMonth();
            selectedDay = ServiceFactory.currentDay();
        }

        String dateStr = selectedYear + formatTwoDigits(selectedMonth) + formatTwoDigits(selectedDay);
        customerForm.setDate(dateStr);

        viewModel.loadCustomerList(customerForm, (t, code, msg) -> hideCommonLoading());
    }

    /**
     * Always scrolls to the first day of the given month; it does nothing once the calendar has
     * been released.
     */
    public void scrollToMonth(int year, int month) {
        if (calendarView != null) {
            calendarView.scrollToDate(year, month, 1);
        }
    }

    /**
     * 创建带标记的日期
     */
    public final Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        Calendar.Scheme scheme = new Calendar.Scheme();
        if (calendar.schemes == null) {
            calendar.schemes = new ArrayList<>();
        }
        calendar.schemes.add(scheme);
        return calendar;
    }

    /**
     * Pads single digits for the date string: 3 becomes "03" and 12 stays "12".
     */
    public final String formatTwoDigits(int val) {
        if (val < 10) {
            return RxHelper.concat("0", val);
        }

        return String.valueOf(val);
    }
}

/*
 * Shows, page by page, the customers of one level on one calendar day, and opens the training
 * consultant dialog for a chosen customer. initContentView reads the level from the arguments,
 * wires load-more, the adapter, its child clicks and an observer on the view model, then loads the
 * first page. loadDate, refreshByDate and refreshList all restart from page one; loadCustomerList
 * sends the request, and dayStart turns the picked day into seconds. ConsumptionFragment reuses
 * PAGE_SIZE and dayStart, so changing either also changes its requests.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.ServiceFactory;
import customer.management.listeners.CustomerItemClickListener;
import customer.management.listeners.CustomerLoadMoreListener;
import customer.viewmodel.CustomerViewModel;

/**
 * One customer tab of the customer management page: the customers of one level (argument
 * customer_level_key: 3 customers, 5 SVIP, 6 students) for the day picked in the calendar.
 */
public class CustomerListFragment extends BaseFragment {

    /**
     * Rows asked for per page; a reply shorter than this marks the last page.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Level of this tab, sent as the request type and checked to decide whether the training
     * button shows.
     */
    public int detailType;
    public int year;
    public int month;
    public int day;
    public int pageNum = 1;
    /**
     * Stays 0 until updateCount is called and is passed to the dialog as it stands.
     */
    public int placementNumber;
    public Callback listener;
    public CustomerViewModel viewModel;
    public List<CustomerListBean.ListBean> customerList = new ArrayList<>();
    public BaseQuickAdapter<CustomerListBean.ListBean, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_management_list;
    }

    @Override
    public void initContentView(View view) {
        // Without arguments the tab falls back to level 3.
        detailType = getArguments() != null ? getArguments().getInt("customer_level_key") : 3;
        // year is 0 only when no date was given before the view was built, and then today is used.
        if (year == 0) {
            year = ServiceFactory.currentYear();
            month = ServiceFactory.currentMonth();
            day = ServiceFactory.currentDay();
        }
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        refreshLayout = view.findViewById(R.id.srl_customer_management_content);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new CustomerLoadMoreListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.rv_customer_management_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CustomerListBean.ListBean, BaseViewHolder>(R.layout.item_customer_management_list, customerList) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerListBean.ListBean item) {
                helper.setText(R.id.tv_customer_nickname, item.getNickname());
                helper.setText(R.id.tv_customer_phone, item.getPhone());
                helper.setText(R.id.tv_customer_order, getString(R.string.customer_management_list_buy_coumt, item.getOrderNum()));
                // The training button shows only on the level-5 tab for customers whose fillStatus
                // is 0. Every other row hides it, which matters because rows are recycled.
                helper.getView(R.id.btn_apply_for_training).setVisibility(detailType == 5 && item.getFillStatus() == 0 ? View.VISIBLE : View.GONE);
                // Child clicks on these three views reach CustomerItemClickListener through
                // setOnItemChildClickListener below.
                helper.addOnClickListener(R.id.tv_see_detail);
                helper.addOnClickListener(R.id.btn_make_angel);
                helper.addOnClickListener(R.id.btn_apply_for_training);
            }
        };
        adapter.setOnItemChildClickListener(new CustomerItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // Hides the loading indicator, then replaces the rows with the view model's customerItems
        // inside the adapter's own list object. With PAGE_SIZE 10, a page of 4 rows gives
        // no-more-data and a page of 10 allows another load.
        viewModel.customerListData.observe(this, bean -> {
            activity.hideCommonLoading();
            customerList.clear();
            customerList.addAll(viewModel.customerItems);
            adapter.notifyDataSetChanged();
            if (bean.getList() == null || bean.getList().size() < PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadCustomerList(year, month, day);
    }

    public void setCallback(Callback callback) {
        this.listener = callback;
    }

    /** Shows the customers of the picked day from the first page. */
    public void loadDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        pageNum = 1;
        // viewModel is null until initContentView runs, so then the date is only stored and loaded
        // there.
        if (viewModel != null) {
            // Clears any no-more-data state the previous day left.
            refreshLayout.resetNoMoreData();
            loadCustomerList(year, month, day);
        }
    }

    public void refreshByDate(int year, int month, int day) {
        loadDate(year, month, day);
    }

    /**
     * Reloads the current day from page one; the training dialog's callback uses it after success.
     */
    public void refreshList() {
        loadDate(year, month, day);
    }

    /** The placement number of the user, which the training dialog needs. */
    public void updateCount(int count) {
        placementNumber = count;
    }

    /** Lets the user pick another placement consultant for the customer, without the tips. */
    public void onUserSelected(String userId) {
        TrainConsultantDialogFragment dialog = new TrainConsultantDialogFragment();
        Bundle args = new Bundle();
        // key_tips false hides the dialog's tips, user_id names the customer, and placement_number
        // is the count from updateCount.
        args.putBoolean("key_tips", false);
        args.putString("user_id", userId);
        args.putInt("placement_number", placementNumber);
        dialog.setArguments(args);
        // When the dialog calls back it is closed and the list reloads from page one, so the
        // customer's changed row shows.
        dialog.setCallback(() -> {
            dialog.dismiss();
            refreshList();
        });
        dialog.show(getChildFragmentManager(), "");
    }

    public void loadCustomerList(int year, int month, int day) {
        ReqCustomerListForm form = new ReqCustomerListForm();
        form.setType(detailType);
        form.setTime(dayStart(year, month, day));
        form.setPage(pageNum);
        form.setPageSize(PAGE_SIZE);
        // On failure the loading indicator is hidden, the load-more ends as failed and the
        // server's message is shown.
        viewModel.loadCustomerList(form, (e, code, msg) -> {
            activity.hideCommonLoading();
            refreshLayout.finishLoadMore(false);
            showCommonToast(msg);
        });
    }

    /** The day's start in seconds, as the list requests carry it. */
    public static long dayStart(int year, int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear zeroes every field, so the result is midnight of that day in the device's time
        // zone rather than the current time of day.
        calendar.clear();
        // Calendar months count from 0, so month 3 becomes 2. A day past the month's end rolls
        // into the next month because a default Calendar is lenient.
        calendar.set(year, month - 1, day);
        // Converts milliseconds to seconds by whole division, because the requests and the red-dot
        // dates use seconds.
        return calendar.getTimeInMillis() / 1000L;
    }

    /** Told when the training dialog of a customer has been sent. */
    public interface Callback {
        void notifyEvaluationResult(int year, int month, int day);
    }
}

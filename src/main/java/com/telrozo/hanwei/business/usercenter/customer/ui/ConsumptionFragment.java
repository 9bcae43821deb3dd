/*
 * Shows, page by page, the customers who ordered on one calendar day. initContentView wires the
 * load-more control, the list adapter and an observer on the view model, then loads the first
 * page. loadDate and refreshByDate reset paging for a new day, and loadConsumptionList builds the
 * request from the date and pageNum. Replies arrive through consumptionListData and errors through
 * the view model callback, and both end the load-more animation. The load-more and item-click
 * listeners receive this fragment so they can read its public fields.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.ConsumptionListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqConsumptionListForm;

import java.util.ArrayList;
import java.util.List;

import app.util.ServiceFactory;
import customer.management.listeners.ConsumptionItemClickListener;
import customer.management.listeners.ConsumptionLoadMoreListener;
import customer.viewmodel.CustomerViewModel;

/**
 * The spending tab of the customer management page: the customers who ordered on the day picked in
 * the calendar.
 */
public class ConsumptionFragment extends BaseFragment {

    /**
     * Picked date. year stays 0 until a date is set, and initContentView uses that to fall back to
     * today.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Page to request next, counting from 1; loadDate puts it back to 1.
     */
    public int pageNum = 1;
    public CustomerViewModel viewModel;
    /**
     * Backing list of the adapter. It is refilled in place because the adapter keeps this very
     * list object.
     */
    public List<ConsumptionListBean.ListBean> consumptionList = new ArrayList<>();
    public BaseQuickAdapter<ConsumptionListBean.ListBean, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_management_list;
    }

    @Override
    public void initContentView(View view) {
        // A date given through loadDate before the view existed is kept; today's date fills in
        // only when none was given.
        if (year == 0) {
            year = ServiceFactory.currentYear();
            month = ServiceFactory.currentMonth();
            day = ServiceFactory.currentDay();
        }
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        refreshLayout = view.findViewById(R.id.srl_customer_management_content);
        // Pull-to-refresh is off, so a new date arrives only through loadDate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new ConsumptionLoadMoreListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.rv_customer_management_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ConsumptionListBean.ListBean, BaseViewHolder>(R.layout.item_customer_management_list, consumptionList) {
            @Override
            protected void convert(BaseViewHolder helper, ConsumptionListBean.ListBean item) {
                helper.setText(R.id.tv_customer_nickname, item.getShowNickname());
                helper.setText(R.id.tv_customer_phone, item.getPhone());
                helper.setText(R.id.tv_customer_order, item.getOrderDate());
                helper.getView(R.id.btn_make_angel).setVisibility(View.GONE);
                helper.getView(R.id.btn_apply_for_training).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.tv_see_detail);
            }
        };
        adapter.setOnItemChildClickListener(new ConsumptionItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // Each reply replaces the shown rows with the view model's consumptionItems, so the list
        // shows whatever that holds, not just the latest page.
        viewModel.consumptionListData.observe(this, bean -> {
            consumptionList.clear();
            consumptionList.addAll(viewModel.consumptionItems);
            adapter.notifyDataSetChanged();
            // A short or missing page ends paging. With PAGE_SIZE 10, a page of 7 rows shows
            // no-more-data, while a full page of 10 lets the user load another, which may come
            // back empty.
            if (bean.getList() == null || bean.getList().size() < CustomerListFragment.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadConsumptionList(year, month, day);
    }

    /** Shows the spending of the picked day from the first page. */
    public void loadDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        pageNum = 1;
        // viewModel is null until initContentView runs, so then the date is only stored and
        // initContentView loads it.
        if (viewModel != null) {
            // A day that ran out of pages left the footer in no-more-data; resetting it lets the
            // new day page again.
            refreshLayout.resetNoMoreData();
            loadConsumptionList(year, month, day);
        }
    }

    public void refreshByDate(int year, int month, int day) {
        loadDate(year, month, day);
    }

    public void loadConsumptionList(int year, int month, int day) {
        ReqConsumptionListForm form = new ReqConsumptionListForm();
        form.setTime(CustomerListFragment.dayStart(year, month, day));
        form.setPage(pageNum);
        form.setPageSize(CustomerListFragment.PAGE_SIZE);
        // On failure the load-more ends as failed and the server's message is shown as a toast.
        viewModel.loadConsumptionList(form, (e, code, msg) -> {
            refreshLayout.finishLoadMore(false);
            showCommonToast(msg);
        });
    }
}

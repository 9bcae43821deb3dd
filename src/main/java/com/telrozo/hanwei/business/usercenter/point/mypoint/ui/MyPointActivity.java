/*
 * Shows the points balance and a paged log of one month's point changes. Both come from
 * MyPointViewModel and reach LiveData observers registered in initContent. initContent wires views
 * and listeners, builds the picker's year and month lists, points the form at the current month
 * and starts both loads behind a loading overlay. The field page and pointLogForm are shared by
 * pull-to-refresh, load-more, the picker's listener and onActivityResult. Each of these sets page,
 * then loadPointLog copies it into the form, and the list observer reads page again to choose
 * between replacing and appending.
 */
package com.telrozo.hanwei.business.usercenter.point.mypoint.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListRequestForm;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import app.point.mypoint.viewmodel.MyPointViewModel;
import app.util.ServiceFactory;
import usercenter.mypoint.ui.MyPointDatePickerListener;
import usercenter.mypoint.ui.MyPointExchangeClickListener;
import usercenter.mypoint.ui.MyPointPanelToggleListener;
import usercenter.mypoint.ui.MyPointReloadClickListener;
import usercenter.mypoint.ui.MyPointRulesClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * My points: the usable balance and the month's points log, with a month picker; opens giving
 * points (request code 10000, the balance reloads on return) and the points mall.
 */
@Route(path = "/view/myPoint")
public class MyPointActivity extends BaseActivity {

    public MyPointViewModel viewModel;
    /**
     * The last balance the observer received; it is null until the first answer arrives.
     */
    public MyPointBean myPointBean;
    public TextView pointsText;
    public SelectSingleView dateSelectView;
    public LinearLayout filterPanel;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter<PointInfoListBean.ListBean, BaseViewHolder> logAdapter;

    public LinkageWheelPickerDialog datePickerDialog;
    public ArrayList<LinkageDataBean> yearList = new ArrayList<>();
    public ArrayList<LinkageDataBean> monthList = new ArrayList<>();
    /**
     * Never written here, so it stays 0, which is the current year's position in yearList.
     */
    public int selectedYearIndex;
    /**
     * Zero-based like Calendar.MONTH, so January is 0; the month text and the start date add 1.
     */
    public int selectedMonthIndex;
    public int selectedYear;

    public PointInfoListRequestForm pointLogForm = new PointInfoListRequestForm();
    /**
     * One-based page of the log. Load-more increments it before the request, and the error handler
     * takes the increment back.
     */
    public int page = 1;

    /**
     * Static entry for listeners that hold the activity; it refreshes only the balance, not the
     * log.
     */
    public static void reloadMyPointInfo(MyPointActivity activity) {
        activity.loadMyPoint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_point;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_point_title;
    }

    @Override
    public void initContent() {
        pointsText = findViewById(R.id.my_point_usable);
        pointsText.setOnClickListener(new MyPointReloadClickListener(this));
        findViewById(R.id.my_point_give).setOnClickListener(new MyPointExchangeClickListener(this));
        findViewById(R.id.my_point_exchange).setOnClickListener(new MyPointRulesClickListener(this));
        findViewById(R.id.my_point_filter_toggle).setOnClickListener(new MyPointPanelToggleListener(this));
        filterPanel = findViewById(R.id.my_point_filter_panel);
        dateSelectView = findViewById(R.id.my_point_month);
        dateSelectView.setOnClickRightListener(new MyPointDatePickerListener(this));

        RecyclerView recyclerView = findViewById(R.id.my_point_log_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        logAdapter = new BaseQuickAdapter<PointInfoListBean.ListBean, BaseViewHolder>(R.layout.item_my_point_log) {
            @Override
            public void convert(BaseViewHolder helper, PointInfoListBean.ListBean item) {
                // createTime is in seconds, and multiplying by 1000L gives the milliseconds Date
                // expects.
                helper.setText(R.id.my_point_log_remark, item.getRemark())
                        .setText(R.id.my_point_log_change, item.getChangePoints())
                        .setText(R.id.my_point_log_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                                .format(new Date(item.getCreateTime() * 1000L)));
            }
        };
        logAdapter.bindToRecyclerView(recyclerView);
        refreshLayout = findViewById(R.id.my_point_refresh);
        // A pull restarts the log at page 1 and refreshes the balance as well.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadMyPoint();
            loadPointLog();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadPointLog();
        });

        viewModel = ViewModelProviders.of(this).get(MyPointViewModel.class);
        viewModel.myPoint.observe(this, bean -> {
            hideCommonLoading();
            myPointBean = bean;
            pointsText.setText(ServiceFactory.formatAmount(this, bean.getPayPointsUsable(), 24f, 16f));
        });
        viewModel.pointInfoList.observe(this, bean -> {
            // Page 1 (first load, a pull, a picked month or a return from request 10000) replaces
            // the list. Later pages append, and a null list on a later page adds nothing.
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData(); // a picked month pages from its start, as a pull does
                logAdapter.setNewData(bean.getList());
            } else if (bean.getList() != null) {
                logAdapter.addData(bean.getList());
            }
            // Paging stops once the loaded rows reach total. With total 23 and 10 per page, pages
            // 1 and 2 give 20 rows and keep load-more on; page 3 brings 23 and sets no more data.
            if (logAdapter.getData().size() >= bean.getTotal()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Counts down over two years, so yearList holds the current year first and the year before
        // it second.
        for (int y = currentYear; y > currentYear - 2; y--) {
            yearList.add(new LinkageDataBean(y, String.valueOf(y)));
        }
        for (int m = 1; m < 13; m++) {
            monthList.add(new LinkageDataBean(m, getString(R.string.pb_month, m)));
        }
        selectedYear = currentYear;
        selectedMonthIndex = calendar.get(Calendar.MONTH);
        // For example, Calendar.MONTH 2 gives month 3, the short-month text and a start date
        // ending "-03-01". Month 11 takes the other string and ends "-11-01".
        int month = selectedMonthIndex + 1;
        dateSelectView.setLeftText(getString(month < 10 ? R.string.income_time_picker_year_month
                : R.string.income_time_picker_year_big_month, selectedYear, month));
        pointLogForm.setStartDate(selectedYear + (month < 10 ? "-0" : "-") + month + "-01");
        pointLogForm.setPageSize(10);

        // Only the balance observer or the balance error handler hides the overlay; the log result
        // does not.
        showCommonLoading();
        loadMyPoint();
        loadPointLog();
    }

    public final void loadMyPoint() {
        // On failure the overlay closes and the server's message is shown; the balance text keeps
        // its previous value.
        viewModel.loadMyPoint((throwable, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    public final void loadPointLog() {
        // Copies the shared page into the reused form just before sending, so every caller only
        // has to set page.
        pointLogForm.setPage(page);
        viewModel.loadPointInfoList(pointLogForm, (throwable, code, message) -> {
            showMessage(message);
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                // Undoing load-more's increment makes the next load-more ask for the same page
                // again.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from request 10000 reloads the balance and
        // restarts the log at page 1.
        if (requestCode == 10000) {
            loadMyPoint();
            page = 1;
            loadPointLog();
        }
    }

    /**
     * Slides filterPanel along Y from from to to over 300 ms at constant speed; isShow decides
     * which end of the animation changes visibility.
     */
    public final void animateFilterPanel(boolean isShow, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(filterPanel, "translationY", from, to);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel is made visible at the start so it is seen sliding in.
                if (isShow) {
                    filterPanel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is hidden only after it has slid out; INVISIBLE keeps its place in the
                // layout, unlike GONE.
                if (!isShow) {
                    filterPanel.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator.start();
    }
}

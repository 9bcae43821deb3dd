/*
 * Shows a user's monthly performance: a ViewModel loads figures for a year and month, and a
 * LiveData observer fills in the avatar, name, user id and PV/PPV numbers. Each number is split
 * into a larger integer part and a smaller decimal part. initContent registers the observer and
 * binds the views. It also builds year and month lists for a wheel picker dialog that is created
 * on first use, writes the current month into the date label, and then requests the current
 * month's data. Loading is shown before the request and is hidden either by the observer or by the
 * failure callback, which also closes the screen.
 */
package com.telrozo.hanwei.business.usercenter.performance.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.spannabletextview.SpannableTextView;
import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.performance.model.ReqMinePerformanceForm;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.performance.presenter.MinePerformancePickerListener;
import app.performance.viewmodel.MinePerformanceViewModel;
import app.util.ServiceFactory;
import app.common.ui.widget.text.span.SpanInfo;
import app.common.ui.widget.text.span.SpanInfo.SegmentStyle;
import e.k.a.a.g.wheel.config.PickerConfig;

import java.util.ArrayList;
import java.util.Calendar;

@Route(path = "/view/mine_performance")
public class MinePerformanceActivity extends BaseActivity {
    public LinearLayout contentLayout;

    public ImageView avatarView;
    public TextView usernameView;
    public TextView userIdView;

    public TextView dateView;
    public CardView pvCard;
    public SpannableTextView totalPvView;
    public SpannableTextView pvView;
    public ImageView pvDiffIcon;
    public ImageView totalPvDiffIcon;
    public SpannableTextView totalPpvView;
    public SpannableTextView ppvView;

    public MinePerformanceViewModel viewModel;

    /**
     * Created on the first tap of the picker button and reused after that; onDestroy dismisses it
     * and clears the reference.
     */
    public LinkageWheelPickerDialog datePickerDialog;
    /**
     * Picker columns: years from the current year downward, then months 1 to 12.
     */
    public ArrayList<LinkageDataBean> yearList;
    public ArrayList<LinkageDataBean> monthList;
    public int currentYear;
    /**
     * Row selected in the year column when the dialog is first built; its default of 0 is the
     * first entry of yearList, which is the current year.
     */
    public int yearIndex;
    /**
     * Holds the zero-based Calendar.MONTH value and is used directly as a row in monthList, whose
     * entries start at 1. In March it is 2, which selects the row for month 3.
     */
    public int currentMonth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_mine_performance;
    }

    @Override
    public void initContent() {
        // 初始化ViewModel对象
        viewModel = ViewModelProviders.of(MinePerformanceActivity.this)
                .get(MinePerformanceViewModel.class);

        // Loading stays up until the observer or the callback passed to viewModel.loadPerformance
        // hides it.
        showCommonLoading();

        // 设置内容数据观察者
        viewModel.performanceData.observe(MinePerformanceActivity.this, bean -> {
            hideCommonLoading();

            // The content is revealed on the first emission even when bean is null, so an empty
            // result still replaces the loading state.
            if (contentLayout.getVisibility() != View.VISIBLE) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            if (bean != null) {
                // The avatar, name and id are only overwritten when the value is non-empty;
                // otherwise the views keep whatever they already show.
                if (!TextUtils.isEmpty(bean.getImgUrl())) {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = avatarView;
                    builder.url = bean.getImgUrl();
                    builder.build().submit();
                }

                if (!TextUtils.isEmpty(bean.getUsername())) {
                    usernameView.setText(bean.getUsername());
                }
                if (!TextUtils.isEmpty(bean.getUserId())) {
                    userIdView.setText(getString(R.string.mine_performance_use_id) + bean.getUserId());
                }
                // At level 3 or below, the PV card's visibility and its two views are not touched,
                // while the PPV views below are updated for every level.
                if(bean.getLevel() > 3){// 等级大于3时显示PV业绩
                    pvCard.setVisibility(View.VISIBLE);
                    // 整数部分（含小数点）
                    totalPvView.clearSpans();
                    // The split keeps the dot in the first part, so "123.45" gives "123." at 22sp
                    // and "45" at 14sp. With no dot, indexOf returns -1, so the first part is
                    // empty and the whole value gets the smaller size.
                    SegmentStyle ts = new SegmentStyle(bean.getTotalPv().substring(0, bean.getTotalPv().indexOf(".") + 1));
                    ts.textSize = (int) getResources().getDimension(R.dimen.text_size_22sp);
                    ts.color = getResources().getColor(R.color.text_dark);
                    totalPvView.addSpan(new SpanInfo(ts));
                    // 小数部分
                    SegmentStyle et = new SegmentStyle(bean.getTotalPv().substring(bean.getTotalPv().indexOf(".") + 1));
                    et.textSize = (int) getResources().getDimension(R.dimen.text_size_14sp);
                    et.color = getResources().getColor(R.color.text_dark);
                    totalPvView.addSpan(new SpanInfo(et));
                    // 应用
                    totalPvView.applySpans();
                    // 整数部分（含小数点）
                    pvView.clearSpans();
                    // Same split for the monthly PV, using 18sp and 13sp and the PV colour.
                    SegmentStyle tst = new SegmentStyle(bean.getPv().substring(0, bean.getPv().indexOf(".") + 1));
                    tst.textSize = (int) getResources().getDimension(R.dimen.text_size_18sp);
                    tst.color = getResources().getColor(R.color.performance_pv_text);
                    pvView.addSpan(new SpanInfo(tst));
                    // 小数部分
                    SegmentStyle st = new SegmentStyle(bean.getPv().substring(bean.getPv().indexOf(".") + 1));
                    st.textSize = (int) getResources().getDimension(R.dimen.text_size_13sp);
                    st.color = getResources().getColor(R.color.performance_pv_text);
                    pvView.addSpan(new SpanInfo(st));
                    // 应用
                    pvView.applySpans();
                }
                // 整数部分（含小数点）
                ppvView.clearSpans();
                SegmentStyle stst = new SegmentStyle(bean.getPpv().substring(0, bean.getPpv().indexOf(".") + 1));
                stst.textSize = (int) getResources().getDimension(R.dimen.text_size_18sp);
                stst.color = getResources().getColor(R.color.performance_pv_text);
                ppvView.addSpan(new SpanInfo(stst));
                // 小数部分
                SegmentStyle sst = new SegmentStyle(bean.getPpv().substring(bean.getPpv().indexOf(".") + 1));
                sst.textSize = (int) getResources().getDimension(R.dimen.text_size_13sp);
                sst.color = getResources().getColor(R.color.performance_pv_text);
                ppvView.addSpan(new SpanInfo(sst));
                // 应用
                ppvView.applySpans();
                // 整数部分（含小数点）
                totalPpvView.clearSpans();
                // lastIndexOf splits at the final dot rather than the first; for a value with a
                // single dot both give the same result.
                SegmentStyle tstt = new SegmentStyle(bean.getTotalPpv().substring(0, bean.getTotalPpv().lastIndexOf(".") + 1));
                tstt.textSize = (int) getResources().getDimension(R.dimen.text_size_22sp);
                tstt.color = getResources().getColor(R.color.text_dark);
                totalPpvView.addSpan(new SpanInfo(tstt));
                // 小数部分
                SegmentStyle stt = new SegmentStyle(bean.getTotalPpv().substring(bean.getTotalPpv().lastIndexOf(".") + 1));
                stt.textSize = (int) getResources().getDimension(R.dimen.text_size_14sp);
                stt.color = getResources().getColor(R.color.text_dark);
                totalPpvView.addSpan(new SpanInfo(stt));
                // 应用
                totalPpvView.applySpans();

                // A zero difference counts as up. pvDiffIcon follows getPpvDiff and
                // totalPvDiffIcon follows getTotalPpvDiff.
                if (bean.getPpvDiff() >= 0) {
                    pvDiffIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_performance_diff_up));
                } else {
                    pvDiffIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_performance_diff_down));
                }
                if (bean.getTotalPpvDiff() >= 0) {
                    totalPvDiffIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_performance_diff_up));
                } else {
                    totalPvDiffIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_performance_diff_down));
                }
            }
        });

        // 初始化视图
        contentLayout = findViewById(R.id.contentLayout);

        avatarView = findViewById(R.id.avatarView);
        usernameView = findViewById(R.id.usernameView);
        userIdView = findViewById(R.id.userIdView);

        dateView = findViewById(R.id.dateView);

        pvCard = findViewById(R.id.pvCard);
        totalPvView = findViewById(R.id.totalPvView);
        pvView = findViewById(R.id.pvView);
        pvDiffIcon = findViewById(R.id.pvDiffIcon);
        totalPvDiffIcon = findViewById(R.id.totalPvDiffIcon);
        totalPpvView = findViewById(R.id.totalPpvView);
        ppvView = findViewById(R.id.ppvView);

        CardView datePickerLayout = findViewById(R.id.datePickerLayout);
        SpannableTextView currentYearView = findViewById(R.id.currentYearView);
        SpannableTextView currentMonthView = findViewById(R.id.currentMonthView);

        // 开始初始化日期选择器
        // 设置年份数据
        yearList = new ArrayList<>();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Two years are offered, the current one and then the previous one, newest first, so index
        // 0 is the current year.
        for (int y = currentYear; y > currentYear - 2; y--) {
            yearList.add(new LinkageDataBean(y, RxHelper.concat(y, "")));
        }
        // 设置月份数据
        monthList = new ArrayList<>();
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        for (int m = 1; m < 13; m++) {
            // Each month is labelled with the picker month string formatted with its number from 1
            // to 12.
            monthList.add(new LinkageDataBean(m, getString(R.string.income_time_picker_month, m)));
        }

        // Calendar.MONTH is zero-based, hence the +1 when formatting the label.
        Calendar calendar = ServiceFactory.getCalendar(System.currentTimeMillis());
        dateView.setText(getString(com.syverio.commonutilslib.R.string.date_ch_no_day_template
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1));

        // 设置日期点击事件
        findViewById(R.id.pickerButton).setOnClickListener(v -> {
            // The config is built only once, so later changes to yearIndex or currentMonth do not
            // reach a dialog that already exists.
            if (datePickerDialog == null) {
                PickerConfig config = new PickerConfig();
                config.cyclic = false;
                // Group order sets the wheel order: years first, then months.
                config.linkageGroups.add(yearList);
                config.linkageGroups.add(monthList);
                config.selectedPositions = new int[]{yearIndex, currentMonth};
                MinePerformancePickerListener typeList = new MinePerformancePickerListener(this);
                config.typeConfig = typeList;

                datePickerDialog = new LinkageWheelPickerDialog();
                datePickerDialog.config = config;
            }
            datePickerDialog.show(getSupportFragmentManager(), "");
        });

        // These locals shadow the fields of the same name, so the request uses ServiceFactory's
        // current year and month rather than the zero-based Calendar value stored in the
        // currentMonth field.
        int currentYear = ServiceFactory.currentYear();
        int currentMonth = ServiceFactory.currentMonth();
        loadPerformance(currentYear, currentMonth);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 移除日期选择器弹窗
        if (null != datePickerDialog
                && datePickerDialog.isAdded()) {
            datePickerDialog.dismiss();
            datePickerDialog = null;
        }
    }

    public final void loadPerformance(int year, int month) {
        // The date is the year followed by a two-digit month: (Y, 7) gives Y then "07", and (Y,
        // 11) gives Y then "11". The leading "" in the second branch makes + join strings instead
        // of adding the two ints.
        ReqMinePerformanceForm form = new ReqMinePerformanceForm();
        // 处理时间
        form.setDate(month < 10 ? year + "0" + month : ("" + year + month));
        // The callback hides loading, shows the message and then closes the activity.
        viewModel.loadPerformance(form, (code, showMessageResId, message) -> {
            hideCommonLoading();

            showMessage(message);

            finish();
        });
    }
}

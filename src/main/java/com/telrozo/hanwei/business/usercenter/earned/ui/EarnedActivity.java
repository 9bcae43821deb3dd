/*
 * Shows a paged list of promotion earnings, together with the total and monthly sums, and filters
 * it by earner type. initContent binds the views, builds the adapter, observes the view model's
 * earnedInfo, prepares the request form and the type tags, then calls loadData. Each loadData
 * sends earnInfoForm with the current pageIndex, and successful results arrive through the
 * observer rather than as a return value. The observer, the error callback and applyTypeFilter all
 * share pageIndex and earnInfoForm, so a filter change resets to page 1 before it reloads.
 */
package com.telrozo.hanwei.business.usercenter.earned.ui;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.widgets.MultipleSelectTag;
import com.aldetec.hanwei.common.widgets.loading.SmartRefreshCustomerFinishContentFooter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.baselistpage.BaseListActivity;
import com.telrozo.hanwei.business.usercenter.earned.model.UserEarnInfoForm;

import common.rx.RxHelper;
import app.util.ServiceFactory;

import earned.ui.listener.EarnedPanelAnimationListener;
import earned.ui.listener.EarnedTagSelectListener;
import earned.ui.listener.EarnedToggleClickListener;
import usercenter.earned.viewmodel.EarnedViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广收益
 */
@Route(path = "/view/earned")
public class EarnedActivity extends BaseListActivity {

    public TextView monthEarnText;
    public TextView totalEarnText;
    public MultipleSelectTag typeTags;
    public LinearLayout filterLayout;
    public TextView typeLabel;
    public LinearLayout bottomPanel;
    public EarnedViewModel viewModel;
    /**
     * One form reused for every request; page and type are changed in place, so the type filter
     * persists across paging.
     */
    public UserEarnInfoForm earnInfoForm = new UserEarnInfoForm();
    /**
     * Ensures the full-screen loading indicator appears only for the very first request; later
     * pages and filter reloads rely on the refresh layout's own indicators.
     */
    public boolean firstLoad = true;

    @Override
    public int getTitleResId() {
        return R.string.text_title_ure;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earned;
    }

    @Override
    public void initContent() {
        monthEarnText = findViewById(R.id.monthEarnText);
        totalEarnText = findViewById(R.id.totalEarnText);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new SmartRefreshCustomerFinishContentFooter(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = findViewById(R.id.recyclerView);
        filterLayout = findViewById(R.id.filterLayout);
        typeLabel = findViewById(R.id.typeLabel);
        // The toggle listener receives this activity, which is why the views it may touch are
        // public fields.
        filterLayout.setOnClickListener(new EarnedToggleClickListener(this));
        bottomPanel = findViewById(R.id.bottomPanel);
        bottomPanel.setEnabled(true);
        bottomPanel.setClickable(true);
        typeTags = findViewById(R.id.typeTags);
        // Assigned to the inherited adapter field; the observer casts it back to
        // EarnedListAdapter, so it must stay this type.
        adapter = new EarnedListAdapter(R.layout.earned_info_item);
        setupList(null, new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        setEmptyViewRes(R.layout.result_none_layout);
        viewModel = ViewModelProviders.of(this).get(EarnedViewModel.class);
        // Success path for every page: hides the loading indicator, ends the pull-to-refresh on
        // page 1, updates both sums, then hands the records to onDataLoaded.
        viewModel.earnedInfo.observe(this, list -> {
            hideCommonLoading();
            // pageIndex is read when the result arrives, not when the request was sent.
            boolean isFirstPage = pageIndex == 1;
            if (isFirstPage){
                refreshLayout.finishRefresh();
            }
            // rounded so that amounts like 0.29 are not truncated to 28 cents
            int total = (int) Math.round(Double.parseDouble(list.getTotalEarn()) * 100);
            // Splits cents into yuan and two-digit jiao, e.g. 1205 gives "12" and "5", padded to
            // "05", shown as formatDecimal("12") + ".05"; zero or negative totals show "0.00".
            if (total > 0) {
                String yuan = total / 100 + "";
                String jiao = total % 100 + "";
                if (jiao.length() == 1) {
                    jiao = RxHelper.concat("0", jiao);
                }
                totalEarnText.setText(ServiceFactory.formatDecimal(yuan) + "." + jiao);
            }else {
                totalEarnText.setText("0.00");
            }
            CharSequence charSequence = ServiceFactory.formatAmount(this, list.getMonthEarn(), 16f, 16f);
            // The formatted month amount is inserted into the ure_month_earn string resource.
            monthEarnText.setText(getResources().getString(R.string.ure_month_earn, charSequence.toString()));
            ((EarnedListAdapter) adapter).setTotalCount(list.getTotal());
            onDataLoaded(list.getTotal(),isFirstPage,list.getList());
        });
        // Initial request settings; pageIndex is refreshed again in loadData before every call.
        earnInfoForm.setPage(pageIndex);
        earnInfoForm.setPageSize(10);
        // The order here fixes the tag indices that applyTypeFilter maps to types 0 to 3.
        List<String> typeNames = new ArrayList<>();
        typeNames.add(getResources().getString(R.string.text_earned_type_all));
        typeNames.add(getResources().getString(R.string.text_earned_type_yuangong));
        typeNames.add(getResources().getString(R.string.text_earned_type_dianyuan));
        typeNames.add(getResources().getString(R.string.text_earned_type_zhongduan));
        typeTags.setRepeatSelect(false);
        typeTags.setData(typeNames);
        typeTags.selectItem(0);
        // The listener is attached after the initial selection of tag 0 and receives this
        // activity.
        typeTags.setSelectChangedListener(new EarnedTagSelectListener(this));
        loadData();
    }

    @Override
    public void loadData() {
        if (firstLoad) {
            showCommonLoading();
            firstLoad = false;
        }

        // Copies the current page into the form, since paging and filtering change pageIndex
        // between calls.
        earnInfoForm.setPage(pageIndex);
        // The lambda runs only on failure; it ends whichever indicator is active, reporting
        // failure to the layout with false.
        viewModel.loadEarnedInfo(earnInfoForm,(error,code,msg) -> {
            hideCommonLoading();
            showMessage(msg);
            //判断是下拉、上拉
            if (pageIndex==1) {
                refreshLayout.finishRefresh(false);
            }else{
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Maps the first selected tag index to a request type and label, then reloads from page 1. An
     * empty selection re-selects tag 0 and sets type 0 without changing the label; an index
     * outside 0 to 3 falls back to type 0 with the "all" label.
     */
    public final void applyTypeFilter(List<Integer> type) {
        if (type.size() < 1) {
            typeTags.selectItem(0);
            earnInfoForm.setType(0);
        }else {
            switch (type.get(0)){
                case 0:
                    earnInfoForm.setType(0);
                    typeLabel.setText(getResources().getString(R.string.earned_type_all));
                    break;
                case 1:
                    earnInfoForm.setType(1);
                    typeLabel.setText(getResources().getString(R.string.text_earned_type_yuangong));
                    break;
                case 2:
                    earnInfoForm.setType(2);
                    typeLabel.setText(getResources().getString(R.string.text_earned_type_dianyuan));
                    break;
                case 3:
                    earnInfoForm.setType(3);
                    typeLabel.setText(getResources().getString(R.string.text_earned_type_zhongduan));
                    break;
                default:
                    earnInfoForm.setType(0);
                    typeLabel.setText(getResources().getString(R.string.earned_type_all));
                    break;
            }
        }
        // Cleared before reloading so that load-more works again after an earlier page reported no
        // more data.
        refreshLayout.resetNoMoreData();
        pageIndex = 1;
        loadData();
    }

    /**
     * Slides bottomPanel vertically from start to end over 300 ms at constant speed; the listener
     * receives the visible flag to act on when the animation ends.
     */
    public static void animateBottomPanel(EarnedActivity activity, boolean visible, float start, float end) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.bottomPanel,
                "translationY", start, end);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new EarnedPanelAnimationListener(activity,visible));
        objectAnimator.start();
    }

    /**
     * Static entry point that forwards a tag selection to applyTypeFilter on the given activity.
     */
    public static void forwardTypeFilter(EarnedActivity activity, List<Integer> index) {
        activity.applyTypeFilter(index);
    }
}

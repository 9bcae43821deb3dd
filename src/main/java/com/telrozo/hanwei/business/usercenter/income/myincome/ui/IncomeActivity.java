/*
 * Shows the user's income balances and a paged, filterable list of credit log entries, and opens a
 * cash-out route once bank card binding info arrives. initContent binds views, subscribes to the
 * LiveData of IncomeViewModel and then calls loadConfig and loadData. The observers fill the
 * balance texts, hand each log page to the base list class and rebuild the type filter. The shared
 * requestForm carries page, page size, start month and change type into both the log request and
 * the summary request, so a filter or page change must be written there before loadData runs.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.MultipleSelectTag;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.loading.SmartRefreshCustomerFinishContentFooter;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.baselistpage.BaseListActivity;
import com.telrozo.hanwei.business.usercenter.income.myincome.api.IncomeInfoListRequestForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.CodePracticeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.EwalletConfigBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeBean;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import income.myincome.ui.CodePracticeObserver;
import income.myincome.ui.DatePickerListener;
import income.myincome.ui.ExpandPanelClickListener;
import income.myincome.ui.RechargeClickListener;
import income.myincome.ui.StaticActionClickListener;
import income.myincome.ui.StaticActionClickListenerAlt;
import income.myincome.ui.WithdrawClickListener;
import income.myincome.viewmodel.IncomeViewModel;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Routed at "/view/income"; the paging fields pageIndex, adapter, refreshLayout and recyclerView
 * are not declared here and come from BaseListActivity.
 */
@Route(path = "/view/income")
public class IncomeActivity extends BaseListActivity {

    public IncomeViewModel viewModel;

    public TextView historyCreditView;
    public TextView totalCreditView;
    public TextView usableCreditView;
    public TextView withdrawableCreditView;
    public TextView detailLinkView;
    public LinearLayout bankCardLayout;

    public LinearLayout filterLayout;
    public MultipleSelectTag typeSelectTag;
    public TextView filterLabelView;
    public TextView czCreditView;

    public SelectSingleView monthSelectView;
    public IconFontTextView helpIconView;

    public IconFontTextView withdrawIconView;

    public SuperButton withdrawButton;

    public RelativeLayout onlineLayout;
    public ImageView onlineImageView;

    /**
     * Request state shared by the credit log and summary calls; page, pageSize 10 and startDate
     * are set in initContent, page again in loadData, and changeType in the type filter listener.
     */
    public IncomeInfoListRequestForm requestForm = new IncomeInfoListRequestForm();

    public EwalletConfigBean ewalletConfig;

    public IncomeBean incomeData;

    public TextView expiredHintView;
    public LinearLayout expiredHintLayout;
    public SuperButton expiredHintButton;

    /**
     * Static forwards to the instance dialog methods, needing only an activity reference.
     */
    public static void onTipClick(IncomeActivity activity) {
        activity.showTipDialog();
    }

    public static void onDescClick(IncomeActivity activity) {
        activity.showDescDialog();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_cash_gains;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myincome;
    }

    @Override
    public void initContent() {
        expiredHintView = findViewById(R.id.tv_expired_hint);

        // The custom footer and the footer-follow setting keep the no-more-data footer right under
        // the last row once every page is loaded.
        refreshLayout =  findViewById(R.id.srl);
        refreshLayout.setRefreshFooter(new SmartRefreshCustomerFinishContentFooter(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        recyclerView =  findViewById(R.id.rv_list);

        historyCreditView = findViewById(R.id.tv_gains_history);
        totalCreditView = findViewById(R.id.tv_gains_total);
        usableCreditView = findViewById(R.id.tv_gains_usable);
        withdrawableCreditView = findViewById(R.id.tv_gains_pledge);
        detailLinkView = findViewById(R.id.tv_detail_link);
        detailLinkView.setOnClickListener(new WithdrawClickListener(this));

        filterLabelView = findViewById(R.id.tv_desc);
        monthSelectView = findViewById(R.id.svv_month);
        monthSelectView.setOnClickRightListener(new DatePickerListener(this));

        bankCardLayout = findViewById(R.id.ll_bank_card);
        bankCardLayout.setOnClickListener(new ExpandPanelClickListener(this));

        typeSelectTag = findViewById(R.id.mst_type);
        filterLayout = findViewById(R.id.ll_filter);
        filterLayout.setEnabled(true);
        filterLayout.setClickable(true);

        helpIconView = findViewById(R.id.iftv_filter);
        helpIconView.setOnClickListener(new StaticActionClickListener(this));

        onlineLayout = findViewById(R.id.rl_online);
        withdrawIconView = findViewById(R.id.tv_gains_charge);
        withdrawIconView.setOnClickListener(new StaticActionClickListenerAlt(this));

        czCreditView = findViewById(R.id.tv_gains_cz);
        withdrawButton = findViewById(R.id.isb_gains);
        withdrawButton.setOnClickListener(new RechargeClickListener(this));

        onlineImageView = findViewById(R.id.avn_net);
        expiredHintLayout = findViewById(R.id.isb_expired);
        expiredHintButton = findViewById(R.id.isb_expired_2);
        

        adapter = new IncomeListAdapter(R.layout.list_item_income);
        setupList(null, new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        setEmptyViewRes(R.layout.list_empty_income);

        viewModel = ViewModelProviders.of(this).get(IncomeViewModel.class);
        // Runs for each credit log page: it hides the loader, ends a pull-to-refresh only when
        // this was page 1, writes the income amount into the expired hint text, and passes the
        // total, the refresh flag and the rows to onDataLoaded.
        viewModel.creditLogLiveData.observe(this, bean -> {

            hideCommonLoading();
            boolean refresh = pageIndex == 1;

            if (refresh) {
                refreshLayout.finishRefresh();
            }

            // formatAmount's result is turned into a plain String so it can serve as the format
            // argument of income_expired_label.
            String amount = ServiceFactory.formatAmount(this, bean.getIncome(), 16, 16).toString();

            expiredHintView.setText(getResources().getString(R.string.income_expired_label, amount));


            ((IncomeListAdapter) adapter).setSelectedPosition(bean.getTotal());
            // The adapter gets the total count before onDataLoaded adds the rows, so its divider
            // check already sees the new total when those rows are bound.
            onDataLoaded(bean.getTotal(), refresh, bean.getList());
        });

        // Summary observer: fills the five balance texts and shows the expired banner only when
        // the hint is non-empty.
        viewModel.creditLiveData.observe(this, bean -> {
            if (bean != null) {
                incomeData = bean;

                historyCreditView.setText(ServiceFactory.formatAmount(this,  incomeData.getHistoryCreditShow(), 12, 12));
                totalCreditView.setText(ServiceFactory.formatAmount(this,  incomeData.getTotalCredit(), 24, 16));
                usableCreditView.setText(ServiceFactory.formatAmount(this, incomeData.getUsableredit(), 18, 12));
                withdrawableCreditView.setText(ServiceFactory.formatAmount(this, incomeData.getWithdrawableCredit(), 16, 16));

                czCreditView.setText(ServiceFactory.formatAmount(this,  incomeData.getCzCredit(), 13, 13));

                if (TextUtils.isEmpty(incomeData.getExpiredHint())) {
                    expiredHintLayout.setVisibility(View.GONE);
                } else {
                    expiredHintButton.setText(incomeData.getExpiredHint());
                    expiredHintLayout.setVisibility(View.VISIBLE);
                }
            }

            // Sits outside the null check, so even a null summary leads on to the code practice
            // request.
            viewModel.loadCodePractice();
        });

        // Picks the next screen from the bind flag: isBind 1 opens "/view/calmeVio", any other
        // value opens "/view/messageVerify", and both get the withdrawable amount and the card
        // info. It relies on incomeData having been set by an earlier summary result.
        viewModel.bindBankCardLiveData.observe(this, bean -> {
            hideCommonLoading();

            if (bean != null) {
                if (bean.getIsBind() == 1) {
                    ARouter.getInstance()
                            .build("/view/calmeVio")
                            .withString("allCashAmount", incomeData.getWithdrawableCredit())
                            .withParcelable("income_cash_bank_card_info_key", bean.getInfo()).navigation();
                } else {
                    ARouter.getInstance()
                            .build("/view/messageVerify")
                            .withString("allCashAmount", incomeData.getWithdrawableCredit())
                            .withParcelable("income_cash_bank_card_info_key", bean.getInfo()).navigation();
                }
            }
        });

        // Config observer: keeps the config for the type filter and takes the rule dialog text
        // from it. It shows the online row and its image only when isOnline is 1, then rebuilds
        // the filter so the online tag appears or disappears with it.
        viewModel.ewalletConfigLiveData.observe(this, bean -> {
            if (bean != null) {
                ewalletConfig = bean;
                descDialogText = bean.getDescDialog();

                if (ewalletConfig.getIsOnline() == 1) {
                    onlineLayout.setVisibility(View.VISIBLE);
                    onlineImageView.setBackgroundResource(R.drawable.rs_guide);
                    onlineImageView.setVisibility(View.VISIBLE);
                } else {
                    onlineLayout.setVisibility(View.GONE);
                    onlineImageView.setVisibility(View.GONE);
                }

                setupTypeFilter();
            }
        });

        viewModel.codePracticeLiveData.observe(this, new CodePracticeObserver(this));

        // Year choices count down from the current year and hold two entries, currentYear and
        // currentYear - 1.
        yearList = new ArrayList<>();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = currentYear; y > currentYear - 2; y--) {
            yearList.add(new LinkageDataBean(y, RxHelper.concat(y, "")));
        }

        monthList = new ArrayList<>();
        // Calendar.MONTH is zero based, so currentMonth + 1 is the month number: July gives 6 here
        // and 7 in the label. The month list holds 1 to 12.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        for (int m = 1; m < 13; m++) {
            monthList.add(new LinkageDataBean(m, getString(R.string.pb_month, m)));
        }

        requestForm.setPage(pageIndex);
        requestForm.setPageSize(10);
        // Months below 10 get a leading zero, so the start date always has the year-MM-01 shape:
        // July gives "-07-01" and November "-11-01". Each case uses its own label string.
        if ((currentMonth + 1) < 10) {
            requestForm.setStartDate(currentYear + "-0" + (currentMonth + 1) + "-01");
            monthSelectView.setLeftText(getString(R.string.pb_year_month_2, currentYear, currentMonth + 1));
        } else {
            requestForm.setStartDate(currentYear + "-" + (currentMonth + 1) + "-01");
            monthSelectView.setLeftText(getString(R.string.pb_year_month, currentYear, currentMonth + 1));
        }

        // Config is requested first so the type filter can be built, then the current page is
        // loaded; loadData also fetches the summary when pageIndex is 1.
        loadConfig();
        loadData();

        // Any post on income_cash_event_bus_key reloads the config and the current page. Because
        // loadData fetches the summary only on page 1, other pages request it here, so it is
        // fetched once either way.
        LiveEventBus.get().with("income_cash_event_bus_key", String.class)
                .observe(this, s -> {
                    loadConfig();
                    loadData();
                    if (pageIndex != 1) {
                        loadIncomeSummary();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same reload as the event bus handler, run only when the returning screen reports
        // RESULT_OK; other result codes leave the page as it is.
        if (resultCode == RESULT_OK) {
            loadConfig();
            loadData();
            if (pageIndex != 1) {
                loadIncomeSummary();
            }
        }
    }

    @Override
    public void loadData() {
        // The summary is refreshed together with the first page only, so loading later pages
        // leaves the balances alone.
        if (pageIndex == 1) {
            loadIncomeSummary();
        }

        // The full-screen loader shows only on the first load; later loads rely on the refresh
        // layout's own indicators.
        if (firstLoad) {
            showCommonLoading();
            firstLoad = false;
        }

        requestForm.setPage(pageIndex);

        // The error callback ends whichever gesture is running, a refresh on page 1 and a
        // load-more otherwise, and passes false to mark it failed. Success arrives through
        // creditLogLiveData.
        viewModel.loadCreditLog(requestForm, (error, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);

            if (pageIndex == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }

        });
    }

    public final void loadConfig() {

        // When the config request fails, the online row is hidden and the filter is still built,
        // so the tags are never left empty. The online tag is then listed only if an earlier
        // config had isOnline 1.
        viewModel.loadEwalletConfig((error, code, msg) -> {
            onlineLayout.setVisibility(View.GONE);
            onlineImageView.setVisibility(View.GONE);

            setupTypeFilter();
        });
    }

    /**
     * Summary errors only show the message; success arrives through creditLiveData.
     */
    public final void loadIncomeSummary() {
        viewModel.loadCredit(requestForm, (error, code, msg) -> showMessage(msg));
    }

    /**
     * Builds the type tags, then maps the chosen index to a changeType code and reloads page 1.
     */
    public final void setupTypeFilter() {

        List<String> filters = new ArrayList<>();
        filters.add(getResources().getString(R.string.label_filter_all));
        filters.add(getResources().getString(R.string.title_baserank));
        filters.add(getResources().getString(R.string.title_everydayrank));
        filters.add(getResources().getString(R.string.title_recommendrank));
        // The online tag sits at index 4 only when isOnline is 1; without it, the last tag moves
        // from index 5 to index 4.
        if (ewalletConfig != null && ewalletConfig.getIsOnline() == 1) {
            filters.add(getResources().getString(R.string.title_onlinerank));
        }
        filters.add(getResources().getString(R.string.title_yjbbrank));

        // --- update type filter
        typeSelectTag.setRepeatSelect(false);
        typeSelectTag.setData(filters);
        typeSelectTag.selectItem(0);
        // The tags allow a single selection, so the listener reads only the first selected index.
        typeSelectTag.setSelectChangedListener(selected -> {

            // An empty selection selects the first tag again and resets the type to 0; the label
            // text is not changed on this path.
            if (selected.size() < 1) {
                typeSelectTag.selectItem(0); // default select first
                requestForm.setChangeType(0);
            } else {
                int selectedIndex = selected.get(0);

                // Index to changeType: 0 to 0, 1 to 20, 2 to 22, 3 to 21, 4 to 23 or 24, and 5 to
                // 24. For example, with the e-wallet offline the tags are all, three ranks and the
                // last tag, so index 4 is the last tag and sends 24.
                switch (selectedIndex) {
                    case 0:
                        requestForm.setChangeType(0);
                        filterLabelView.setText(getResources().getString(R.string.label_income_detail_all));
                        break;
                    case 1:
                        requestForm.setChangeType(20);
                        filterLabelView.setText(getResources().getString(R.string.title_baserank));
                        break;
                    case 2:
                        requestForm.setChangeType(22);
                        filterLabelView.setText(getResources().getString(R.string.title_everydayrank));
                        break;
                    case 3:
                        requestForm.setChangeType(21);
                        filterLabelView.setText(getResources().getString(R.string.title_recommendrank));
                        break;
                    case 4:
                        // the online item is only listed when the e-wallet is online
                        if (ewalletConfig != null && ewalletConfig.getIsOnline() == 1) {
                            requestForm.setChangeType(23);
                            filterLabelView.setText(getResources().getString(R.string.title_onlinerank));
                        } else {
                            requestForm.setChangeType(24);
                            filterLabelView.setText(getResources().getString(R.string.title_yjbbrank));
                        }
                        break;
                    case 5:
                        requestForm.setChangeType(24);
                        filterLabelView.setText(getResources().getString(R.string.title_yjbbrank));
                        break;
                    default:
                        requestForm.setChangeType(0);
                        filterLabelView.setText(getResources().getString(R.string.label_income_detail_all));
                }
            }

            // A new filter restarts paging: the no-more-data state is cleared and page 1 is
            // loaded, which also refreshes the summary. The panel then slides up by its measured
            // height and hides.
            refreshLayout.resetNoMoreData();
            pageIndex = 1;
            loadData(); // refresh data
            // --- hide filter
            animateFilter(false, 0, -filterLayout.getMeasuredHeight());
        });
    }

    /**
     * Single-button notice that can be closed only with its button; both listener callbacks are
     * empty, so closing it does nothing more.
     */
    public final void showTipDialog() {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.type = 1;
        builder.title = getString(R.string.msg_prompt);
        builder.content = getString(R.string.msg_status_viewer);
        builder.singleButton = true;
        builder.canceledOutside = false;
        builder.confirmMsg = getString(R.string.i_known);
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        };
        builder.show(getSupportFragmentManager());
    }


    //说明弹窗
    public String descDialogText;

    /**
     * Rule dialog built the same way as the tip dialog. Its text comes from the last config
     * received and stays null until one arrives.
     */
    public final void showDescDialog() {

        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.type = 1;
        builder.title = getString(R.string.section_rule);
        builder.content = descDialogText;
        builder.singleButton = true;
        builder.canceledOutside = false;
        builder.confirmMsg = getString(R.string.i_known);
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        };
        builder.show(getSupportFragmentManager());

    }


    /**
     * Cleared by the first loadData, so the full-screen loader appears only once.
     */
    public boolean firstLoad = true;

    public LinkageWheelPickerDialog datePickerDialog;
    public ArrayList<LinkageDataBean> yearList;
    public ArrayList<LinkageDataBean> monthList;

    public int spareCounter;
    /**
     * Set in initContent from Calendar; currentMonth is zero based.
     */
    public int currentYear;
    public int currentMonth;


    /**
     * Shows the hint as HTML; committing the dialog reports the hint's version to the view model
     * as read.
     */
    public final void showCodePractice(CodePracticeBean bean) {
        CodePracticeDialog dialog = new CodePracticeDialog();
        dialog.setHtml(bean.getHint());
        dialog.setCommitListener(() -> {
            viewModel.markHintRead(bean.getVersion());
        });

        dialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Shared error handling: hides the loader and shows the message.
     */
    public void onRequestError(Throwable error, int code, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    /**
     * Slides filterLayout along Y for 300 ms at constant speed. When showing, the panel becomes
     * visible at the start; when hiding, it turns INVISIBLE at the end. INVISIBLE keeps its space
     * in the layout, so its measured height stays available for the next animation.
     */
    public final void animateFilter(boolean isShow, float from, float to) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(filterLayout, "translationY", from, to);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow) {
                    filterLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    filterLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }
}

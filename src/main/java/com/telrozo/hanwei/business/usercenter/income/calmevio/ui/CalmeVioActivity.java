/*
 * Runs the withdrawal screen: it shows the full withdrawable amount, takes an amount typed in yuan
 * and submits it through CalmeVioViewModel. initContent binds the views, sets up the input filter,
 * text watcher and click listeners, registers observers on the hint and withdraw results, and then
 * starts the hint fetch under a loading indicator. The confirm dialog calls the static submitCash,
 * which converts the amount to fen in the shared requestForm and submits it. A withdraw result
 * shows the success view, and the error callback shows the failure view.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.ui;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.calmevio.api.CalmeVioRequestForm;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ServiceFactory;

import calmevio.ui.AmountTextWatcher;
import calmevio.ui.CashAllClickListener;
import calmevio.ui.ConfirmCashClickListener;
import calmevio.viewmodel.CalmeVioViewModel;

import com.app.main.widget.DecimalInputFilter;

import java.math.BigDecimal;

/**
 * Withdrawal screen opened through the /view/calmeVio route. A form view and a result view share
 * it, and only one of them is visible at a time.
 */
@Route(path = "/view/calmeVio")
public class CalmeVioActivity extends BaseActivity {


    /**
     * These views are assigned in initContent and stay null before it runs.
     */
    public EditText amountInput;//金额输入框
    public TextView submitButton;//提交按钮
    public TextView introText;//顶部简介文本
    public TextView balanceText;//余额文本
    public LinearLayout formLayout;//提现表单
    public LinearLayout resultLayout;//提现结果页容器
    public TextView cashAllButton;//全部提现
    public ImageView resultIcon;//提现结果页图标
    public TextView resultTitle;//提现结果页标题
    public TextView resultButton;//提现结果页按钮
    public TextView hintText;//提现提醒文本
    public TextView noticeText;//注意事项文本
    /**
     * This must be injected before initContent runs, because initContent formats it into the intro
     * text.
     */
    @Autowired(name = "allCashAmount")
    public String allCashAmount;//全部提现金额
    @Autowired(name = "income_cash_bank_card_info_key")
    public BankCardInfoBean bankCardInfo;

    public CalmeVioViewModel viewModel;
    public ConfirmCashDialogFragment confirmDialog;
    /**
     * A single form object is reused for every submission, and submitCash overwrites applyAmount
     * each time before sending it.
     */
    public CalmeVioRequestForm requestForm = new CalmeVioRequestForm();


    @Override
    public int getLayoutId() {
        return R.layout.activity_income_cash;
    }

    @Override
    public int getTitleResId() {
        return R.string.income_cash_title;
    }

    /**
     * Views must be bound before the observers are registered, because the observer callbacks
     * write to hintText and to the result views.
     */
    @Override
    public void initContent() {
        formLayout = findViewById(R.id.income_cash_form_layout);

        introText = findViewById(R.id.income_cash_intro_text);
        String allAmount = ServiceFactory.formatAmount(this, allCashAmount, 14.0F, 14.0F).toString();
        introText.setText(getResources().getString(R.string.income_cash_intro_hint, allAmount));

        amountInput = findViewById(R.id.income_cash_amount_input);
        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        cashAllButton = findViewById(R.id.income_cash_submit_button);
        cashAllButton.setOnClickListener(new CashAllClickListener(this));
        submitButton = findViewById(R.id.income_cash_all_button);
        submitButton.setOnClickListener(new ConfirmCashClickListener(this));
        balanceText = findViewById(R.id.income_cash_balance_text);
        resultLayout = findViewById(R.id.income_cash_result_layout);
        resultIcon = findViewById(R.id.iv_result_icon);
        resultTitle = findViewById(R.id.tv_result_title);
        resultButton = findViewById(R.id.tv_result_button);
        hintText = findViewById(R.id.income_cash_hint_text);
        noticeText = findViewById(R.id.income_cash_notice_text);
        // Colours only the first character of the notice red (range 0 to 1). The notice text must
        // not be empty, or setSpan throws.
        SpannableString strColor = new SpannableString(noticeText.getText());
        strColor.setSpan(new ForegroundColorSpan(Color.parseColor("#E74D4D")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        noticeText.setText(strColor);

        viewModel = ViewModelProviders.of(this).get(CalmeVioViewModel.class);
        viewModel.hintResult.observe(this, resource -> {
            hideCommonLoading();
            if (resource != null){
                hintText.setText(resource.getHint());
            }
        });
        // Any value emitted here shows the success view. The failure view comes only from the
        // error callback in submitCash.
        viewModel.withdrawResult.observe(this, resource -> {
            hideCommonLoading();
            showResult(true);
        });
        // The loading indicator is hidden either by the hint observer or by this error callback,
        // which also shows the server message.
        showCommonLoading();
        viewModel.fetchWithdrawalHint((e, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Switches from the form to the result view. On success, the button posts an empty string on
     * income_cash_event_bus_key and finishes the activity. On failure, it hides the result and
     * shows the form again with the typed amount still in place.
     */
    public final void showResult(boolean isSuccess) {
        resultLayout.setVisibility(View.VISIBLE);
        introText.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        if (isSuccess){
            resultIcon.setImageResource(R.mipmap.icon_result_succeed);
            resultTitle.setText(getResources().getString(R.string.income_cash_submit_succeed));
            resultButton.setText(getResources().getString(R.string.completed));
            resultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.get().with("income_cash_event_bus_key").post("");
                    CalmeVioActivity.this.finish();
                }
            });
        } else {
            resultIcon.setImageResource(R.mipmap.icon_result_failed);
            resultTitle.setText(getResources().getString(R.string.income_cash_submit_failed));
            resultButton.setText(getResources().getString(R.string.income_cash_resubmit));
            resultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultLayout.setVisibility(View.GONE);
                    introText.setVisibility(View.VISIBLE);
                    formLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Static so that the confirm dialog can call it with the activity it holds. It reads whatever
     * amount is in the input at that moment.
     */
    public static void submitCash(CalmeVioActivity activity){
        activity.showCommonLoading();
        CalmeVioRequestForm requestForm = activity.requestForm;
        String amount = activity.amountInput.getText().toString();
        // 元转分
        double cashAmount = TextUtils.isEmpty(amount) ? 0 : new BigDecimal(amount).multiply(new BigDecimal(100)).doubleValue();
        // BigDecimal parses the decimal text exactly, and then the cast drops any fraction of a
        // fen. For example, 12.34 gives 1234.00 and then 1234 fen, 12.345 gives 1234.5 and then
        // 1234, and an empty field gives 0.
        requestForm.setApplyAmount((long) cashAmount);
        // On failure, the loading indicator is hidden, the message is shown, and the failure view
        // offers a resubmit.
        activity.viewModel.submitWithdrawal(activity.requestForm, (e, code, message) -> {
            activity.hideCommonLoading();
            activity.showMessage(message);
            activity.showResult(false);
        });
    }

}

/*
 * Lets the user top up a balance: it loads payment channels into a list, shows limits from an
 * EwalletConfigBean passed in the intent, and on submit checks the whole-yuan amount against those
 * limits before asking the server to prepare a payment. The prepare response then starts either
 * WeChat Pay through WxPayManager or Alipay on a background thread, and the callbacks for each
 * receive this activity and the response. amountYuan and selectedPayType are public state that the
 * watcher and click-listener classes given this activity can reach.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PayListBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqPreparePayForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.EwalletConfigBean;

import app.charge.ui.ChargeAmountWatcher;
import app.charge.ui.ChargeItemClickListener;
import app.charge.ui.ChargePayStatusCallback;
import app.charge.ui.ChargeResultCallback;
import app.charge.viewmodel.ChargeViewModel;
import app.pay.alipay.AlipayTask;
import app.pay.alipay.PayRunnable;
import app.pay.wechat.WxPayManager;
import app.util.ServiceFactory;

import java.util.List;

/**
 * @description: 余额充值界面
 */
@Route(path = "/view/charge")
public class ChargeActivity extends BaseActivity {
    /**
     * Read from the income_recharge_config_info_key extra; when it is null, the head, foot and
     * range texts keep their layout values and submit does nothing.
     */
    public EwalletConfigBean rechargeConfig;
    public EditText amountInput;
    public TextView rangeText;
    /**
     * The amount in whole yuan that submit compares against the limits; it is not assigned in this
     * class, so it stays 0 until it is set from outside.
     */
    public long amountYuan;
    public ChargeViewModel viewModel;
    public RecyclerView channelList;
    public ChargeChannelAdapter channelAdapter;
    public TextView footText;
    public TextView headText;
    public TextView submitButton;
    /**
     * Empty until the pay list loads; it becomes "14" only if such a channel is present, and it is
     * sent unchanged as pay_type.
     */
    public String selectedPayType = "";


    @Override
    public int getLayoutId() {
        return R.layout.usercenter_fragment_charge;
    }

    @Override
    public int getTitleResId() {
        return R.string.charge_title;
    }


    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(ChargeViewModel.class);
        // Only the first channel with pay type "14" is preselected, and a null or empty list is
        // treated as a payment-system failure that closes the screen.
        viewModel.payListResult.observe(this, (data) -> {
            hideCommonLoading();
            List<PayListBean.ListBean> payList = data.getList();
            if (payList != null && payList.size() > 0) {
                for (PayListBean.ListBean item : payList) {
                    if ("14".equals(item.getPayType())) {
                        item.setSelected(true);
                        selectedPayType = item.getPayType();
                        break;
                    }
                }
                channelAdapter.setNewData(payList);
            } else {
                showMessage("支付系统异常,请稍后再试");
                finish();
            }
        });

        viewModel.preparePayResult.observe(this, (data) -> {
            hideCommonLoading();
            // Only status 0 moves on to payment, and the loading indicator is shown again for that
            // step.
            if (data.getStatus() == 0) {
                showCommonLoading();
                switch (data.getPayType()) {
                    case 13:
                        WxPayManager.init(this);
                        WxPayManager.instance.pay(data.getWechatPay(), new ChargeResultCallback(this, data));
                        break;
                    case 14:
                        // Alipay runs on a new thread, and because LiveData observers run on the
                        // main thread, the Handler created here is bound to the main looper.
                        Runnable payRunnable = new PayRunnable(new AlipayTask(this, data.getAliPay(), new ChargePayStatusCallback(this, data)), new Handler());
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                    default:
                        break;
                }
            } else {
                showMessage("支付系统异常,请稍后再试");
            }
        });
        headText = findViewById(R.id.head_text);
        rangeText = findViewById(R.id.charge_range);
        footText = findViewById(R.id.foot_text);
        channelList = findViewById(R.id.charge_channel);
        amountInput = findViewById(R.id.charge_amount);
        submitButton = findViewById(R.id.ok_button);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        channelList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, and the pay-list observer fills it with setNewData.
        channelAdapter = new ChargeChannelAdapter(R.layout.usercenter_item_charge_channel, null);
        channelList.setAdapter(channelAdapter);
        Intent intent = getIntent();
        if (null != intent) {
            rechargeConfig = intent.getParcelableExtra("income_recharge_config_info_key");
        }
        showCommonLoading();
        // A load failure shows the error and closes the screen.
        viewModel.loadPayList((e, statusCode, error) -> {
            showMessage(error);
            hideCommonLoading();
            finish();
        });

        if (rechargeConfig != null) {
            if (!TextUtils.isEmpty(rechargeConfig.getDescHead())) {
                headText.setText(rechargeConfig.getDescHead());
            }
            if (!TextUtils.isEmpty(rechargeConfig.getDescFoot())) {
                // Literal backslash-n pairs in the text become real line breaks.
                footText.setText(rechargeConfig.getDescFoot().replace("\\n", "\n"));
            }
            // The limits are divided by 100 to get yuan, so a max of 500000 shows as 5000; only
            // the max goes through formatDecimal.
            rangeText.setText(getString(R.string.income_charge_range, String.valueOf(rechargeConfig.getAmountMin() / 100), ServiceFactory.formatDecimal(String.valueOf(rechargeConfig.getAmountMax() / 100))));
        }
        amountInput.addTextChangedListener(new ChargeAmountWatcher(this));
        channelAdapter.setOnItemChildClickListener(new ChargeItemClickListener(this));
        submitButton.setOnClickListener((v) -> {
            if (rechargeConfig != null) {
                // Both limits are inclusive: with a min of 1000 and a max of 500000, amounts from
                // 10 through 5000 pass, while 5001 shows charge_amount_over.
                if (amountYuan > (rechargeConfig.getAmountMax() / 100)) {
                    showMessage(getString(R.string.charge_amount_over, String.valueOf(rechargeConfig.getAmountMax() / 100)));
                } else if (amountYuan < (rechargeConfig.getAmountMin() / 100)) {
                    showMessage(getString(R.string.charge_amount_less, String.valueOf(rechargeConfig.getAmountMin() / 100)));
                } else {
                    showCommonLoading();
                    ReqPreparePayForm reqform = new ReqPreparePayForm();
                    reqform.setPayType(selectedPayType);
                    // The server amount is in hundredths, so 50 yuan is sent as 5000.
                    reqform.setAmount(amountYuan * 100L);
                    viewModel.preparePay(reqform, (e, statusCode, error) -> {
                        showMessage(error);
                        hideCommonLoading();
                    });
                }
            }

        });

    }
}

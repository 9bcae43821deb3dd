/*
 * Shows one after-sales return record, picked by the roSeq extra, and lets the user act on it.
 * initContent binds every view, attaches click handlers and registers observers on the view
 * model's detailResult and cancelResult. Only then does it start loadAfterMarketDetail behind a
 * loading indicator. Each detail result fills the screen: status or countdown, progress steps,
 * consignee or express section, goods, amounts and buttons, with visibility chosen from the status
 * and return type codes. A successful cancel, a finished countdown and a successful logistics
 * entry each lead back to fresh data, either by restarting this activity with its own intent or by
 * reloading into the same observer.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;
import com.telrozo.hanwei.widget.stepview.HorizontalStepView;
import com.telrozo.hanwei.widget.stepview.StepViewNode;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import aftermarket.adapter.ReturnGoodsAdapter;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import app.util.ServiceFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Opened through the /view/afterMarketDetail route; callers pass the record number as the ro_seq
 * extra, which fills roSeq.
 */
@Route(path = "/view/afterMarketDetail")
public class AfterMarketDetailActivity extends BaseActivity {

    /**
     * Record number used to load, to cancel and to open the write-logistics screen; the copy
     * button copies detailBean's own number instead.
     */
    @Autowired(name = "ro_seq")
    public String roSeq;

    /**
     * Stays hidden until the first detail result arrives, so the page never shows empty views.
     */
    public LinearLayout contentLayout;

    public TextView statusText;
    public RelativeLayout countdownLayout;
    public TextView countdownText;
    public CountdownView countdownView;
    public TextView titleText;
    public HorizontalStepView stepView;

    public LinearLayout expressLayout;
    public TextView expressCompanyText;
    public TextView expressCurrentText;
    public TextView expressTipsText;
    public IconFontTextView expressArrowIcon;

    public LinearLayout consigneeLayout;
    public TextView consigneeInfoText;
    public TextView consigneeAddressText;
    public TextView consigneeTipsText;

    public TextView communicateText;
    public SuperButton copyButton;

    public TextView createTimeText;
    public TextView returnTypeText;
    public TextView verifyReasonText;
    public TextView totalReturnText;
    public TextView expandText;
    public IconFontTextView expandIcon;
    public LinearLayout payDetailLayout;
    public LinearLayout deliveryLayout;
    public RecyclerView goodsRecyclerView;

    public RelativeLayout plannedSpeedLayout;
    public RelativeLayout talkRecordLayout;
    public RelativeLayout logisticsDetailLayout;
    public TextView roSeqText;
    public TextView writeLogisticsText;
    public TextView contactServiceText;
    public TextView cancelApplyText;

    public LinearLayout userAddressLayout;
    public TextView userNameText;
    public TextView userMobileText;
    public TextView userAddressText;

    public AfterMarketViewModel viewModel;

    public ReturnGoodsAdapter goodsAdapter;

    /**
     * Latest value from detailResult, null until the first one arrives; the planned-speed,
     * talk-record and copy handlers read it at click time, not when they are attached.
     */
    public AfterMarketDetailBean detailBean;

    @Override
    public int getTitleResId() {
        return R.string.text_detail;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        // The left button closes the screen and then posts an empty string on
        // after_market_event_bus_key, the same signal onBackPressed sends, so that key is posted
        // whichever way the user leaves.
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        String title = getString(R.string.text_detail);
        titleBar.label.setText(title);
        titleBar.setLeftClickListener(v -> {
            finish();
            LiveEventBus.get().with("after_market_event_bus_key").post("");
        });
        return titleBar.rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        LiveEventBus.get().with("after_market_event_bus_key").post("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_market_detail;
    }

    @Override
    public void initContent() {
        // The view model is fetched first because the observers and the initial load below depend
        // on it.
        viewModel = ViewModelProviders.of(this).get(AfterMarketViewModel.class);
        contentLayout = findViewById(R.id.content_layout);
        statusText = findViewById(R.id.status_text);
        countdownLayout = findViewById(R.id.countdown_layout);
        countdownText = findViewById(R.id.countdown_text);
        countdownView = findViewById(R.id.countdown_view);
        titleText = findViewById(R.id.title_text);
        stepView = findViewById(R.id.step_view);
        expressLayout = findViewById(R.id.express_info_layout);
        expressCompanyText = findViewById(R.id.express_company_text);
        expressCurrentText = findViewById(R.id.express_current_text);
        expressTipsText = findViewById(R.id.express_tips_text);
        expressArrowIcon = findViewById(R.id.express_arrow_icon);
        consigneeLayout = findViewById(R.id.consignee_layout);
        consigneeInfoText = findViewById(R.id.consignee_info_text);
        consigneeAddressText = findViewById(R.id.consignee_address_text);
        consigneeTipsText = findViewById(R.id.consignee_tips_text);
        roSeqText = findViewById(R.id.ro_seq_text);
        copyButton = findViewById(R.id.copy_button);
        createTimeText = findViewById(R.id.create_time_text);
        returnTypeText = findViewById(R.id.return_type_text);
        verifyReasonText = findViewById(R.id.verify_reason_text);
        totalReturnText = findViewById(R.id.total_return_text);
        expandText = findViewById(R.id.expand_text);
        expandIcon = findViewById(R.id.expand_icon);
        payDetailLayout = findViewById(R.id.pay_detail_layout);
        deliveryLayout = findViewById(R.id.delivery_layout);
        plannedSpeedLayout = findViewById(R.id.planned_speed_layout);
        talkRecordLayout = findViewById(R.id.talk_record_layout);
        logisticsDetailLayout = findViewById(R.id.logistics_detail_layout);
        writeLogisticsText = findViewById(R.id.write_logistics_button);
        contactServiceText = findViewById(R.id.contact_service_text);
        cancelApplyText = findViewById(R.id.cancel_apply_text);
        communicateText = findViewById(R.id.communicate_text);
        userAddressLayout = findViewById(R.id.user_address_layout);
        userNameText = findViewById(R.id.user_name_text);
        userMobileText = findViewById(R.id.user_mobile_text);
        userAddressText = findViewById(R.id.user_address_text);

        // hide content layout
        contentLayout.setVisibility(View.GONE);

        // planned speed
        plannedSpeedLayout.setOnClickListener(v -> ARouter.getInstance()
                .build("/view/plannedSpeedDetail")
                .withParcelableArrayList("detail_list_key", detailBean.getTitleInfo())
                .navigation());

        // talk record
        talkRecordLayout.setOnClickListener(v -> ARouter.getInstance()
                .build("/view/talkRecord")
                .withParcelableArrayList("talk_record_key", detailBean.getCommunicate())
                .navigation());

        // 联系商户客服
        contactServiceText.setOnClickListener(v -> UdeskSDKManager.getInstance().entryChat(AfterMarketDetailActivity.this, HwUdeskManager.getInstance().initUdeskConfigBuilder().build(), String.valueOf(getUserId2())));

        // expand
        expandText.setOnClickListener(v -> {
            expandText.setVisibility(View.GONE);
            expandIcon.setVisibility(View.GONE);
            payDetailLayout.setVisibility(View.VISIBLE);
        });
        // The icon does the same as the expand label: both hide themselves and reveal the pay
        // detail rows, which stay shown for the rest of this activity's life.
        expandIcon.setOnClickListener(v -> {
            expandText.setVisibility(View.GONE);
            expandIcon.setVisibility(View.GONE);
            payDetailLayout.setVisibility(View.VISIBLE);
        });

        // cancel application
        cancelApplyText.setOnClickListener(v -> {
            // In this dialog the onCancel callback is the one that starts the cancel request
            // through reloadDetail, while onConfirm does nothing.
            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.title = getString(R.string.cancel_apply_after_market);
            builder.cancelMsg = getString(R.string.cancel_apply_after_market_msg);
            builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
            builder.listener = new ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    reloadDetail(AfterMarketDetailActivity.this);
                }

                @Override
                public void onConfirm() {

                }
            };
            builder.show(getSupportFragmentManager());
        });

        // copy
        copyButton.setOnClickListener(v -> {
            // Copies the number from the loaded detailBean, then shows a confirmation message.
            ServiceFactory.copyToClipboard(detailBean.getRoSeq(), AfterMarketDetailActivity.this);
            showMessage(getString(R.string.copy_after_market_no));
        });

        // goods
        goodsRecyclerView = findViewById(R.id.goods_recycler_view);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new ReturnGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // Nested scrolling is turned off for the goods list, so it does not run its own scroll
        // inside the page.
        goodsRecyclerView.setNestedScrollingEnabled(false);

        // 撤销里面
        viewModel.cancelResult.observe(this, result -> {
            // A successful cancel restarts the activity the same way onActivityResult does, so the
            // new status is loaded fresh; a failed cancel is handled by the error callback in
            // reloadDetail.
            hideCommonLoading();
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        });
        // Runs for the first load and again for each reload after a countdown, in the same
        // activity, so every section it fills is overwritten on each result.
        viewModel.detailResult.observe(this, result -> {
            hideCommonLoading();
            contentLayout.setVisibility(View.VISIBLE);
            detailBean = result;

            // Status 10 replaces the plain status label with a countdown; every other status shows
            // the label with one of three background colours.
            if (result.getApiStatusCode() == 10) {
                statusText.setVisibility(View.GONE);
                countdownLayout.setVisibility(View.VISIBLE);
                countdownText.setText(result.getApiStatusName());
                // The tip value is multiplied by 1000 before it reaches start; for example 90
                // becomes 90000.
                countdownView.start(result.getApiStatusNameTip() * 1000L);
                countdownView.setOnCountdownEndListener(v -> {
                    showCommonLoading();
                    // When the countdown ends the same record is reloaded; success comes back into
                    // this observer, and failure only hides the loading indicator and shows the
                    // message.
                    viewModel.loadAfterMarketDetail(roSeq, (error, code, message) -> {
                        hideCommonLoading();
                        showMessage(message);
                    });
                });
            } else {
                statusText.setVisibility(View.VISIBLE);
                countdownLayout.setVisibility(View.GONE);
                statusText.setText(result.getApiStatusName());
                // Status 100 and status 110 each get their own colour, and any other status gets a
                // third.
                if (result.getApiStatusCode() == 100) {
                    statusText.setBackgroundColor(Color.parseColor("#79B059"));
                } else if (result.getApiStatusCode() == 110) {
                    statusText.setBackgroundColor(Color.parseColor("#FF6464"));
                } else {
                    statusText.setBackgroundColor(Color.parseColor("#FF9238"));
                }
            }
            titleText.setText(result.getTitle());

            if (result.getCommunicate() != null && result.getCommunicate().size() > 0) {
                // Only the first communication entry is shown, as its title, a full-width colon,
                // then its content.
                communicateText.setText(result.getCommunicate().get(0).getTitle() + "：" + result.getCommunicate().get(0).getContent());
            }

            // With no travel entries the step view is left untouched, so it keeps whatever nodes
            // it had before.
            if (result.getTravel() == null || result.getTravel().size() == 0) {
                // no data
            } else {
                List<StepViewNode> nodeList = new ArrayList<>();
                for (int i = 0; i < result.getTravel().size(); i++) {
                    StepViewNode node = new StepViewNode();
                    node.setNodeName(result.getTravel().get(i).getTravelName());
                    // A node is lit only when isSelected is exactly 1; any other value leaves it
                    // unlit.
                    if (result.getTravel().get(i).getIsSelected() == 1) {
                        node.setLight(true);
                    } else {
                        node.setLight(false);
                    }
                    // Only the last node can be marked failed, and only when its travel code is
                    // 110; for three entries ending in code 110, node three fails and nodes one
                    // and two do not.
                    if (i == result.getTravel().size() - 1 && result.getTravel().get(i).getTravelCode() == 110) {
                        node.setFailed(true);
                    } else {
                        node.setFailed(false);
                    }
                    nodeList.add(node);
                }
                stepView.setNodes(nodeList);
            }

            // code = 3  隐藏部分
            if (result.getReturnTypeCode() == 3) {
                // Return type 3 hides the delivery section; nothing here shows it again, so every
                // other type relies on its state from the layout.
                deliveryLayout.setVisibility(View.GONE);
            }

            // The consignee or express block is filled only for return type 2 when the status is
            // none of 5, 25, 80 or 110; every other combination hides both.
            if (result.getReturnTypeCode() == 2 &&
                    result.getApiStatusCode() != 5 &&
                    result.getApiStatusCode() != 25 &&
                    result.getApiStatusCode() != 80 &&
                    result.getApiStatusCode() != 110) {
                // At status 10 the express block is hidden and the consignee block is filled from
                // ocSeqInfo. The write-logistics button is wired here to open the writer with
                // ro_seq and the goods list under request code 10000, so its RESULT_OK reaches
                // onActivityResult.
                if (result.getApiStatusCode() == 10) {
                    expressLayout.setVisibility(View.GONE);

                    AfterMarketDetailBean.OcSeqInfoBean ocSeqInfo = result.getOcSeqInfo();
                    if (ocSeqInfo != null) {
                        consigneeLayout.setVisibility(View.VISIBLE);
                        // The consignee_info string resource is formatted with the name and mobile
                        // number as its two arguments.
                        String consigneeInfo = getString(R.string.consignee_info, ocSeqInfo.getName(), ocSeqInfo.getMobile());
                        consigneeInfoText.setText(consigneeInfo);
                        // The address parts are joined with no separators, in province, city,
                        // district, street-address order.
                        String consigneeAddress = ocSeqInfo.getProvinceName() + ocSeqInfo.getCityName() + ocSeqInfo.getDistrictName() + ocSeqInfo.getAddress();
                        consigneeAddressText.setText(consigneeAddress);
                        if (ocSeqInfo.getExpressTips() != null && ocSeqInfo.getExpressTips().size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < ocSeqInfo.getExpressTips().size(); i++) {
                                // Each tip is followed by a newline, so tips A and B give
                                // "A\nB\n", with a trailing newline.
                                stringBuffer.append(ocSeqInfo.getExpressTips().get(i).getTip());
                                stringBuffer.append("\n");
                            }
                            consigneeTipsText.setText(stringBuffer.toString());
                        }
                    }

                    // 填写物流信息
                    writeLogisticsText.setOnClickListener(v -> ARouter.getInstance()
                            .build("/view/writeLogistics")
                            .withString("ro_seq", roSeq)
                            .withParcelableArrayList("logistics_goods_list", result.getGoodsInfo())
                            .navigation(AfterMarketDetailActivity.this, 10000));
                } else {
                    // For other statuses the consignee block is hidden and the express block is
                    // shown only when the company name is non-empty.
                    consigneeLayout.setVisibility(View.GONE);

                    AfterMarketDetailBean.ExpressInfoBean expressInfo = result.getExpressInfo();
                    if (expressInfo != null && !TextUtils.isEmpty(expressInfo.getCompanyName())) {
                        expressLayout.setVisibility(View.VISIBLE);
                        String expressNo = getString(R.string.sf_no, expressInfo.getCompanyName(), expressInfo.getExpressNo());
                        expressCompanyText.setText(expressNo);

                        if (TextUtils.isEmpty(expressInfo.getCurrentExpressInfo())) {
                            // A fixed placeholder text is shown when no current tracking line
                            // exists.
                            expressCurrentText.setText("暂时还没有物流信息");
                        } else {
                            expressCurrentText.setText(expressInfo.getCurrentExpressInfo());
                        }
                        if (expressInfo.getExpressTips() != null && expressInfo.getExpressTips().size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < expressInfo.getExpressTips().size(); i++) {
                                stringBuffer.append(expressInfo.getExpressTips().get(i).getTip());
                                stringBuffer.append("\n");
                            }
                            expressTipsText.setText(stringBuffer.toString());
                        }

                        // The arrow icon appears, and the row gets its click handler, only when a
                        // current tracking line exists.
                        if (TextUtils.isEmpty(expressInfo.getCurrentExpressInfo())) {
                            expressArrowIcon.setVisibility(View.GONE);
                        } else {
                            expressArrowIcon.setVisibility(View.VISIBLE);
                            logisticsDetailLayout.setOnClickListener(v -> {
                                // 到物流信息
                                OrderLogisticsDetailBean.ConsigneeBean consigneeBean = new OrderLogisticsDetailBean.ConsigneeBean();
                                // The consignee passed to the logistics screen comes from
                                // ocSeqInfo; if that is null, an empty ConsigneeBean is sent.
                                AfterMarketDetailBean.OcSeqInfoBean consigneeOcSeqInfo = result.getOcSeqInfo();
                                if (consigneeOcSeqInfo != null) {
                                    consigneeBean.setName(consigneeOcSeqInfo.getName());
                                    consigneeBean.setMobile(consigneeOcSeqInfo.getMobile());
                                    consigneeBean.setProvinceName(consigneeOcSeqInfo.getProvinceName());
                                    consigneeBean.setCityName(consigneeOcSeqInfo.getCityName());
                                    consigneeBean.setDistrictName(consigneeOcSeqInfo.getDistrictName());
                                    consigneeBean.setAddress(consigneeOcSeqInfo.getAddress());
                                }
                                // Opens the logistics detail by express number, with
                                // get_by_express_no set to true.
                                ARouter.getInstance()
                                        .build("/view/logisticsDetail")
                                        .withBoolean("get_by_express_no", true)
                                        .withString("express_no", result.getExpressInfo().getExpressNo())
                                        .withParcelable("consignee", consigneeBean)
                                        .navigation();
                            });
                        }
                    } else {
                        // no express data
                        expressLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                expressLayout.setVisibility(View.GONE);
                consigneeLayout.setVisibility(View.GONE);
            }

            // 商品部分
            ArrayList<AfterMarketDetailBean.GoodsInfoBean> goodsInfoBeanList = result.getGoodsInfo();
            // Goods are passed to the adapter only when the list is non-empty; otherwise the
            // adapter keeps what it held before.
            if (goodsInfoBeanList != null && goodsInfoBeanList.size() != 0) {
                goodsAdapter.setGoods(goodsInfoBeanList);
            }

            roSeqText.setText(result.getRoSeq());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // createTime is multiplied by 1000 because DateFormat.format treats a Number as
            // milliseconds since the epoch; 0 would show as 1970-01-01 in the default time zone.
            createTimeText.setText(format.format(result.getCreateTime() * 1000L));
            returnTypeText.setText(result.getReturnTypeName());
            verifyReasonText.setText(result.getVerifyReturnReason());
            totalReturnText.setText(result.getTotalReturn());
            // Old rows are cleared first so that a second result, such as after the countdown
            // reload, does not duplicate them.
            payDetailLayout.removeAllViews();
            if (result.getReturnPayDetail() == null || result.getReturnPayDetail().size() == 0) {
                // nothing
            } else {
                for (int i = 0; i < result.getReturnPayDetail().size(); i++) {
                    View contentItemView = View.inflate(this, R.layout.leavcent_mall_content_layout, null);
                    TextView key = contentItemView.findViewById(R.id.content_key_text);
                    TextView value = contentItemView.findViewById(R.id.content_value_text);
                    // Each row is 36dp high, converted to pixels for the layout params.
                    int height = ServiceFactory.dp2px(this, 36.0F);
                    contentItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                    key.setText(result.getReturnPayDetail().get(i).getKey());
                    value.setText(result.getReturnPayDetail().get(i).getValue());
                    payDetailLayout.addView(contentItemView);
                }
                // With rows present, the block is hidden until the user taps expand; with no rows
                // its visibility is left unchanged.
                payDetailLayout.setVisibility(View.GONE);
            }

            // The user's own address appears only for return type 3 when the info is present, and
            // it includes the street name; this code never hides the block again.
            if (result.getUserOcSeqInfo() != null && result.getReturnTypeCode() == 3) {
                AfterMarketDetailBean.UserOcSeqInfoBean userOcSeqInfoBean = result.getUserOcSeqInfo();
                userAddressLayout.setVisibility(View.VISIBLE);
                userNameText.setText(userOcSeqInfoBean.getName());
                userMobileText.setText(userOcSeqInfoBean.getMobile());
                String userAddress = userOcSeqInfoBean.getProvinceName() + userOcSeqInfoBean.getCityName() +
                        userOcSeqInfoBean.getDistrictName() + userOcSeqInfoBean.getStreetName() +
                        userOcSeqInfoBean.getAddress();
                userAddressText.setText(userAddress);
            }

            // The cancel button is shown only at status 5.
            if (result.getApiStatusCode() == 5) {
                cancelApplyText.setVisibility(View.VISIBLE);
            } else {
                cancelApplyText.setVisibility(View.GONE);
            }
        });
        // Starts the first load after every observer is registered; success hides the loading
        // indicator in the detailResult observer, and failure hides it here and shows the message.
        showCommonLoading();
        viewModel.loadAfterMarketDetail(roSeq, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Sends the cancel request for the activity's roSeq; it needs initContent to have run, because
     * viewModel is set there. Success arrives through cancelResult, which restarts the screen, and
     * failure hides the loading indicator and shows the message.
     */
    public static void reloadDetail(AfterMarketDetailActivity activity) {
        activity.showCommonLoading();
        activity.viewModel.cancelAfterMarket(activity.roSeq, (error, code, message) -> {
            activity.hideCommonLoading();
            activity.showMessage(message);
        });
    }
}

/*
 * Shows the tracking detail of one package: the delivery status, the latest tracking entry, the
 * carrier and tracking number, the consignee address and the full tracking history. initContent
 * binds the views, registers one observer on logisticsDetailResult, shows loading, then sends one
 * of two requests: by tracking number when getByExpressNo is true, otherwise by oslSeq and
 * packageNo with an optional userId. Both requests feed the same observer, and both error
 * callbacks swap in the empty layout and show the message. The copy button reads expressUrl, which
 * only the observer fills, so the button does nothing until data has arrived.
 */
package com.telrozo.hanwei.business.order.logistics.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailForm;

import app.order.logistics.adapter.ExpressHistoryAdapter;
import app.order.logistics.viewmodel.LogisticsViewModel;

@Route(path = "/view/logisticsDetail")
public class OrderLogisticsDetailActivity extends BaseActivity {

    @Autowired(name = "logistics_ono")
    public String orderNo;

    @Autowired(name = "logistics_osl_seq")
    public String oslSeq;

    @Autowired(name = "logistics_package_no")
    public String packageNo;

    /**
     * A missing extra keeps this false, which selects the request built from oslSeq and packageNo.
     */
    @Autowired(name = "get_by_express_no")
    public boolean getByExpressNo = false;

    @Autowired(name = "express_no")
    public String expressNo;

    /**
     * Read only when getByExpressNo is true, where it replaces the consignee carried in the
     * response.
     */
    @Autowired(name = "consignee")
    public OrderLogisticsDetailBean.ConsigneeBean consignee;

    @Autowired(name = "logistics_user_id")
    public String userId;

    public LogisticsViewModel viewModel;

    public TextView statusText;
    public TextView latestStatusText;
    public TextView expressInfoText;
    public TextView copyButton;

    public TextView addressText;

    public RecyclerView historyList;
    public ExpressHistoryAdapter historyAdapter;

    public LinearLayout resultLayout;
    public LinearLayout emptyLayout;

    /**
     * Empty until the first result arrives; the observer then sets it from the response's
     * getExpressNo.
     */
    public String expressUrl;

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_logistics_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_logistics_detail_title;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(LogisticsViewModel.class);
        statusText = findViewById(R.id.text_logistics_status);
        latestStatusText = findViewById(R.id.text_latest_express_status);
        expressInfoText = findViewById(R.id.text_express_info);
        copyButton = findViewById(R.id.text_copy_express_url);
        copyButton.setOnClickListener(view -> {
            // Taps made before any result has loaded leave the clipboard unchanged and show no
            // message.
            if ( !TextUtils.isEmpty(expressUrl)) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("url", expressUrl);
                cm.setPrimaryClip(clipData);
                showMessage(getString(R.string.common_copy_success_message));
            }
        });
        addressText = findViewById(R.id.text_order_consignee);
        historyList = findViewById(R.id.recycler_express_history);
        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new ExpressHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        resultLayout = findViewById(R.id.layout_result_content);
        emptyLayout = findViewById(R.id.layout_result_empty);
        viewModel.logisticsDetailResult.observe(this, (OrderLogisticsDetailBean bean) -> {
            resultLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            expressUrl = bean.getExpressNo();
            hideCommonLoading();
            statusText.setText(bean.getDeliveryStatusName());
            if ( bean.getExpressHistory() != null && bean.getExpressHistory().size() > 0) {
                // The first history entry is shown as the latest status; with an empty history
                // this view keeps its earlier text.
                latestStatusText.setText(bean.getExpressHistory().get(0).getStatus());
            }
            expressInfoText.setText(getString(R.string.order_logistics_express_info,
                    bean.getExpressCompanyName(), bean.getExpressNo()));
            if ( getByExpressNo ) {
                // This overwrites the response's consignee even when the routed one is null, in
                // which case the address step below is skipped.
                bean.setConsignee(consignee);
            }
            if ( bean.getConsignee() != null ) {
                OrderLogisticsDetailBean.ConsigneeBean consignee = bean.getConsignee();
                // The parts are joined with no separators, and an empty street contributes
                // nothing: province "A", city "B", district "C", an empty street and address "D"
                // give "ABCD".
                String address = consignee.getProvinceName() + consignee.getCityName() +
                        consignee.getDistrictName() + (TextUtils.isEmpty(consignee.getStreetName()) ?
                        "" : consignee.getStreetName()) +
                        consignee.getAddress();
                addressText.setText(address);
            }
            if ( bean.getExpressHistory() != null && bean.getExpressHistory().size() != 0) {
                // The adapter receives the whole bean, and only when the history is non-empty, so
                // an empty history leaves any earlier rows in place.
                historyAdapter.updateData(bean);
            }
        });
        showCommonLoading();
        // Exactly one request is sent; the choice depends on the routed flag, not on which fields
        // happen to be filled.
        if ( getByExpressNo ) {
            viewModel.getExpressInfo(expressNo, (error, code, message) -> {
                resultLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                hideCommonLoading();
                showMessage(message);
            });
        } else {
            OrderLogisticsDetailForm form = new OrderLogisticsDetailForm();
            form.setOslSeq(oslSeq);
            form.setPackageNo(packageNo);
            if ( !TextUtils.isEmpty(userId)) {
                form.setUserId(userId);
            }
            // This error handling matches the express-number branch: the content is hidden, the
            // empty layout is shown, loading is cleared and the message is displayed.
            viewModel.getLogisticsDetail(form, ((error, code, message) -> {
                resultLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                hideCommonLoading();
                showMessage(message);
            }));
        }
    }
}

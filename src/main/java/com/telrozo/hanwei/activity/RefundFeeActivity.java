/*
 * Refund request form for one order. It lists the order's items and total, offers a fixed list of
 * reasons in a picker, takes a free-text description, and submits both to the order API. initView
 * uses the orderBean that initData reads from the "order_bean" extra, so it relies on initData
 * having run first. onViewClicked requires both a reason and a description before refundFee sends
 * the request. When the server returns rc == 1, the screen closes, the order is marked
 * "REFUNDING", and an OrderListRefreshEvent carrying it is posted.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.OrderRefundAdapterForLV;
import com.telrozo.hanwei.bean.BaseCallModelRc;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.bean.event.OrderListRefreshEvent;
import com.telrozo.hanwei.http.OrderApi;
import com.telrozo.hanwei.ui.ListViewForScrollView;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退款申请提交页面
 */
public class RefundFeeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_order_refund_goods)
    ListViewForScrollView lvOrderRefundGoods;
    @BindView(R.id.tv_refund_fee)
    TextView tvRefundFee;
    @BindView(R.id.et_refund_description)
    TextView etRefundDescription;
    @BindView(R.id.sv_order_detail)
    ScrollView svOrderDetail;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    /**
     * Order from the caller. Its items and total fill the screen, its id identifies the request,
     * and its status is changed after a successful submit.
     */
    private OrderBean orderBean;
    /**
     * Copy of the order's items that the list adapter displays.
     */
    private List<OrderItemVOsBean> orderGoodsItems = new ArrayList<>();
    private OrderApi mOrderApi = RetrofitUtil.createApi(OrderApi.class);
    private InputMethodManager imm;
    private OptionsPickerView reasonPickerView;

    @Override
    protected int getChileLayout() {
        return R.layout.activity_refund_fee;
    }

    @Override
    protected void initData() {
        imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        orderBean = getIntent().getParcelableExtra("order_bean");
    }

    @Override
    protected void initView() {
        orderGoodsItems.addAll(orderBean.getOrderItems());
        final OrderRefundAdapterForLV refundAdapter = new OrderRefundAdapterForLV(this, orderGoodsItems);
        lvOrderRefundGoods.setAdapter(refundAdapter);
        tvRefundFee.setText(Utils.getMoney(orderBean.getTotalFee()));
        // Item clicks read from orderBean.getOrderItems() by position. This matches what is
        // displayed, because orderGoodsItems was filled from that list in the same order.
        lvOrderRefundGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderItemVOsBean orderGoodsItem = orderBean.getOrderItems().get(i);
                IntentManager.toWebActivity(RefundFeeActivity.this, orderGoodsItem.getProductUrl());
            }
        });

        // The refund reasons RefundOrderDetailActivity offers; picking one fills the field commit reads.
        final List<String> reasons = Arrays.asList("买错了/不喜欢", "实物与商品描叙不符", "卖家发错货", "商品质量问题", "生产日期/保质期描叙不符", "其他原因");
        // Only the first column index is used. For example, options1 = 2 writes the third reason
        // into tvRefundReason, the field commit reads.
        reasonPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvRefundReason.setText(reasons.get(options1));
            }
        }).build();
        reasonPickerView.setPicker(reasons);

        //初始化时滚动到顶部
        svOrderDetail.smoothScrollTo(0, 0);
        tvTitle.setText("申请退款");
    }

    @OnClick({R.id.iv_back, R.id.iv_information, R.id.tv_refund_reason, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_information:
                IntentManager.toMessageNotificationActivity(this);
                break;
            case R.id.tv_refund_reason:
                reasonPickerView.show();
                // Opening the picker also hides the soft keyboard, using this view's window token,
                // so the keyboard does not cover the picker.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);   //强制隐藏键盘
                }
                break;
            case R.id.tv_commit:
                // Both fields are trimmed, so whitespace-only input counts as empty. The reason is
                // checked first, so a tap with both fields empty shows only the reason toast.
                String reason = tvRefundReason.getText().toString().trim();
                String description = etRefundDescription.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请选择退款原因");
                } else {
                    if (TextUtils.isEmpty(description)) {
                        showToast("请填写退款说明");
                    } else {
                        refundFee(reason, description);
                    }
                }
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the order id, the fixed strings "1" and "0", the reason,
     * the description, and null for the last two arguments.
     */
    private void refundFee(String reason, String description) {
        showLoadingDialog("退款申请提交中..请稍等");
        mOrderApi.requestRefund(orderBean.getId(), "1", "0", reason, description, null, null).enqueue(new Callback<BaseCallModelRc<Object>>() {
            @Override
            public void onResponse(Call<BaseCallModelRc<Object>> call, Response<BaseCallModelRc<Object>> response) {
                // The callbacks return without touching the UI when isKilled is set.
                if (isKilled) {
                    return;
                }
                BaseCallModelRc<Object> baseCallModel = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses; that case is
                // reported as a failed refund.
                if (baseCallModel == null) {
                    showToast("申请退款失败");
                    closeLoadingDialog();
                    return;
                }
                // The server message is shown whatever rc is; only rc == 1 closes the screen and
                // notifies others.
                showToast(baseCallModel.getMsg());
                closeLoadingDialog();
                if (baseCallModel.getRc() == 1) {
                    finish();
                    // The status is set on the same OrderBean the event carries, so
                    // OrderListRefreshEvent subscribers receive it already marked "REFUNDING".
                    orderBean.setStatus("REFUNDING");
                    OrderListRefreshEvent event = new OrderListRefreshEvent(orderBean);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(Call<BaseCallModelRc<Object>> call, Throwable t) {
                if (isKilled) {
                    return;
                }
                // Reached on transport errors, when no response arrived at all.
                showToast("申请退款失败，请检查网络状况");
                closeLoadingDialog();
            }
        });
    }

}

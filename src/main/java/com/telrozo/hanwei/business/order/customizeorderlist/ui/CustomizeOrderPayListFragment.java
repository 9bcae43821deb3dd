/*
 * Shows customized orders awaiting payment and drives the payment flow from the list. loadPage
 * fetches pages of 10 into payOrders through PayListPageHelper; for list type 10, the observer
 * first turns each awaiting order's countdown into an absolute deadline. Tapping pay saves orderNo
 * and payType and loads the payment channels. The payList observer shows a channel dialog that is
 * built only on the first result. Channel "13" sets payPending and starts payment, and the next
 * time the fragment becomes visible it opens the pay-result page. Channel "14" goes through
 * preparePay, and its result starts payment.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.rx.RxHelper;
import app.kit.base.view.list.paging.LoadMoreHelper;
import app.util.ServiceFactory;
import app.shop.main.business.order.customize.ui.CancelOrderListener;
import app.shop.main.business.order.customize.ui.DeleteOrderListener;
import app.shop.main.business.order.customize.ui.PayFinishObserver;
import app.shop.main.business.order.customize.ui.PayListPageHelper;
import app.order.customize.viewmodel.CustomizeOrderViewModel;
import orderlist.adapter.OrderItemAdapter;
import app.order.viewmodel2.OrderListViewModel;
import app.pay.viewmodel.PreparePayViewModel;
import app.lottery.LotteryDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制订单 待支付列表
 */
public class CustomizeOrderPayListFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView tvHeader;
    public TextView tvGoHome;

    public List<OrderListBean.ListBean> payOrders = new ArrayList<>();
    public CustomizeOrderViewModel listViewModel;
    public OrderListViewModel payViewModel;
    public PreparePayViewModel payStatusViewModel;
    /**
     * Read from "order_list_type_key" and used as the filter in loadOrderPayList. The value 10
     * also turns on the deadline calculation.
     */
    public int payListType;
    /*支付弹窗*/
    public LotteryDialog payDialog;
    /*分页器*/
    public LoadMoreHelper pageHelper;
    /*列表适配器*/
    public OrderItemAdapter payListAdapter;
    /*调起支付的参数*/
    public String orderNo, payType;
    /*是否调起支付*/
    public boolean payPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_pay_list;
    }

    @Override
    public void initContentView(View containerView) {

        payViewModel = ViewModelProviders.of(this)
                .get(OrderListViewModel.class);

        listViewModel = ViewModelProviders.of(this)
                .get(CustomizeOrderViewModel.class);

        payStatusViewModel = ViewModelProviders.of(this)
                .get(PreparePayViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null)
            payListType = bundle.getInt("order_list_type_key");

        refreshLayout = containerView.findViewById(R.id.srl_container);
        RecyclerView rvPayList = containerView.findViewById(R.id.rv_order_list);

        emptyLayout = containerView.findViewById(R.id.ll_empty);
        tvHeader = containerView.findViewById(R.id.tv_empty_header);
        tvGoHome = containerView.findViewById(R.id.tv_go_home);

        tvGoHome.setOnClickListener(v -> RxHelper.navigate("/view/main","selectTab",0));

        payListAdapter = new OrderItemAdapter(activity, payOrders);
        rvPayList.setLayoutManager(new LinearLayoutManager(activity));
        rvPayList.setAdapter(payListAdapter);

        payListAdapter.setCancelListener(new CancelOrderListener(this));
        payListAdapter.setDeleteListener(new DeleteOrderListener(this));
        // Saves the order and pay type so the later dialog clicks can use them, then requests the
        // channel list with 0 as the second argument.
        payListAdapter.setActionListener((orderNo, payType, index) -> {
            this.orderNo = orderNo;
            this.payType = payType;
            showCommonLoading();
            payViewModel.loadPayList(this.orderNo, 0, (throwable, code, message) -> {
                hideCommonLoading();
                showCommonToast(message);
            });
        });

        // Gets the same payOrders instance the adapter draws, so pages it writes show up in the
        // list.
        pageHelper = new PayListPageHelper(this, refreshLayout, payOrders, payListAdapter);

        // Receives "key_finish" events with this fragment's lifecycle and hands them to
        // PayFinishObserver.
        LiveEventBus.get()
                .with("key_finish", String.class)
                .observe(this, new PayFinishObserver(this));

        listViewModel.orderListData.observe(this, listBean -> {
            hideCommonLoading();
            if (listBean.getList() != null && listBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            if (payListType == 10 && listBean.getList() != null) {
                //计算截止时间
                long now = System.currentTimeMillis();
                for (OrderListBean.ListBean bean : listBean.getList()) {
                    if (bean.getApiStatusCode() == 10) {
                        bean.setCountDownTime(bean.getCountdown() + now);
                    }
                }
            }
            pageHelper.setData(listBean.getList(), listBean.getTotal());
        });

        payViewModel.confirmResult.observe(this, baseBean -> {
            hideCommonLoading();
            finishRefresh();
        });

        payViewModel.cancelResult.observe(this, baseBean -> {
            hideCommonLoading();
            finishRefresh();
        });

        // Only a result whose pay type is 14 starts payment with the returned bean and the saved
        // order number.
        payStatusViewModel.resultLiveData.observe(this, baseBean -> {
            hideCommonLoading();
            if (baseBean.getPayType() == 14) {
                ServiceFactory.startPay(getContext(), baseBean, orderNo, false, null);
            }
        });


        payViewModel.payList.observe(this, baseBean -> {
            hideCommonLoading();
            // The dialog and its channel rows come from the first channel list only. Later results
            // just show the same dialog again, and its click handlers still read that first list.
            if (payDialog == null) {
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null, false);
                LinearLayoutCompat layoutCompat = dialogView.findViewById(R.id.ll_pay_dialog_container);
                IconFontTextView closeView = dialogView.findViewById(R.id.iv_pay_close);
                closeView.setOnClickListener(view -> payDialog.dismiss());
                if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                    layoutCompat.removeAllViews();
                    for (int i = 0; i < baseBean.getList().size(); i++) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_pay_channel, null);
                        IconFontTextView tvName = view.findViewById(R.id.tv_pay_name_icon);
                        TextView tvCodeName = view.findViewById(R.id.tv_pay_name);
                        IconFontTextView tvChoose = view.findViewById(R.id.tv_pay_choose);
                        RelativeLayout layoutItem = view.findViewById(R.id.rl_item_container);
                        // Pay types "13" and "14" get their own icon text and color. Any other
                        // type keeps the item layout's defaults but still shows its channel name.
                        if ("13".equals(baseBean.getList().get(i).getPayType())) {
                            tvName.setText(getString(R.string.wx));
                            tvName.setTextColor(ContextCompat.getColor(activity, R.color.wexin_blue));
                        } else if ("14".equals(baseBean.getList().get(i).getPayType())) {
                            tvName.setText(getString(R.string.ima));
                            tvName.setTextColor(ContextCompat.getColor(activity, R.color.im_orange));
                        }
                        tvCodeName.setText(baseBean.getList().get(i).getChannelName());
                        // A final copy of the index, so each row's click lambda reads its own
                        // channel.
                        int finalI = i;
                        layoutItem.setOnClickListener(view1 -> {
                            if ("13".equals(baseBean.getList().get(finalI).getPayType())) {
                                payDialog.dismiss();
                                // The flag is set before payment starts, so when the fragment is
                                // shown again onVisibilityChanged opens the result page.
                                payPending = true;
                                ServiceFactory.startPay(getContext(), true, null, orderNo, false, null);
                            } else if ("14".equals(baseBean.getList().get(finalI).getPayType())) {
                                payDialog.dismiss();
                                showCommonLoading();
                                // Sends 14 with the saved order and pay type. The outcome arrives
                                // in resultLiveData, which starts payment.
                                payStatusViewModel.preparePay(14, orderNo, payType, (throwable, code, message) -> {
                                    hideCommonLoading();
                                    showCommonToast(message);
                                });
                            }
                        });
                        layoutCompat.addView(view);
                    }
                }
                // The close button's lambda reads payDialog when clicked, so assigning it here,
                // after the listener was set, is enough.
                payDialog = new LotteryDialog(activity);
                payDialog.setContentView(dialogView);
            }
            payDialog.show();
        });
    }

    public void loadPage(int page) {
        // Requests a page of 10 of payListType. On failure the paging loader is stopped along with
        // the toast.
        listViewModel.loadOrderPayList(payListType, page, 10, (throwable, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
            pageHelper.stopLoading();
        });
    }

    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.resetNoMoreData();
        if (pageHelper != null)
            pageHelper.stopLoading();
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Acts only on becoming visible. Nothing happens unless a channel-13 payment left
        // payPending set.
        if (visibility) {
            if (payPending) navigateToPayResult();
        }
    }

    public final void navigateToPayResult() {
        // The flag is cleared before navigating, so the result page opens at most once per
        // payment. It is opened with pay status false and from-small true.
        payPending = false;
        ARouter.getInstance().build("/view/payResult")
                .withBoolean("key_pay_status", false)
                .withBoolean("key_from_small", true)
                .withString("key_pay_ono", orderNo)
                .navigation();
    }

    /**
     * Error callback with the same signature as the request callbacks above: hides loading and
     * shows the message.
     */
    public void onLoadFailed(Throwable throwable, int code, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }

    public void onRequestFailed(Throwable throwable, int code, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }

}

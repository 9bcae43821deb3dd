/*
 * Shows one page of orders for a status type and optional keyword, and drives paying for an order
 * from the list. The view models deliver data through LiveData observed in initContentView:
 * orderList feeds loadMoreHelper, which shares the orders list with the adapter; confirmResult and
 * cancelResult trigger reload; payList opens a channel dialog whose choice calls preparePay;
 * resultLiveData hands the prepared payment to ServiceFactory. reload stores the filters that
 * loadPage later sends, and awaitingPayResult together with onVisibilityChanged routes the user to
 * a result page after a payment that left this screen.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.LotteryDialog;
import app.order.viewmodel2.OrderListViewModel;
import app.pay.viewmodel.PreparePayViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import orderlist.adapter.OrderItemAdapter;
import orderlist.adapter.OrderListBackHandler;
import orderlist.adapter.OrderListCancelCallback;
import orderlist.adapter.OrderListLoadHandler;
import orderlist.adapter.OrderListMessageObserver;
import orderlist.adapter.OrderListPayListCallback;
import orderlist.adapter.OrderListRefreshObserver;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 订单列表
 */
public class OrderListFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in initContentView.
     */
    private static final String ORDER_LIST_KEYWORD_KEY = "order_list_keyword_key";
    private static final String ORDER_LIST_TYPE_KEY = "order_list_type_key";

    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView emptyTitleText;
    public TextView emptyActionText;

    /**
     * payOno, payChannel and channelType hold the order picked from the list; the channel dialog
     * and the pay result routing read them later, so a newer pick overwrites them.
     */
    public String payChannel;
    public int channelType ;
    public String payOno;
    public OrderListViewModel orderListViewModel;
    public OrderItemAdapter orderListAdapter;
    public List<OrderListBean.ListBean> orders = new ArrayList<>();
    //  复用的下拉刷新控件
    public LoadMoreHelper loadMoreHelper;
    public LotteryDialog payChannelDialog;
    public PreparePayViewModel payViewModel;

    public String keyword;
    public int type;
    /**
     * Filter state set by reload and sent with every loadPage request.
     */
    public int marketingType;
    public int isStride;

    /**
     * Set when a payment is expected to leave the screen and report back later; cleared by
     * navigatePayResult or by a failed type-13 preparePay.
     */
    public boolean awaitingPayResult = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    public static String getKeyword(OrderListFragment fragment) {
        return fragment.keyword;
    }

    /**
     * type is the status filter: the list screen uses 0, 10, 30 and 40, and the search screen uses
     * 0.
     */
    public static OrderListFragment newInstance(String keyword, int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_LIST_KEYWORD_KEY, keyword);
        args.putInt(ORDER_LIST_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Coming back while a payment is still pending routes with an empty status, which
        // navigatePayResult treats as failure.
        if (visible && awaitingPayResult) {
            navigatePayResult("");
        }
    }

    @Override
    public void initContentView(View contentView) {
        orderListViewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        payViewModel = ViewModelProviders.of(this).get(PreparePayViewModel.class);

        Bundle bundle = getArguments();
        // Without arguments, keyword stays null and type stays 0.
        if (bundle != null) {
            keyword = bundle.getString(ORDER_LIST_KEYWORD_KEY);
            type = bundle.getInt(ORDER_LIST_TYPE_KEY);
        }
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        emptyLayout = contentView.findViewById(R.id.empty);
        emptyTitleText = contentView.findViewById(R.id.title);
        emptyActionText = contentView.findViewById(R.id.action);

        emptyActionText.setOnClickListener(v -> {
            RxHelper.navigate("/view/main", "selectTab", 0);
        });

        // The same orders list is handed to the adapter and to the load handler below.
        orderListAdapter = new OrderItemAdapter(activity, orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setCancelListener(new OrderListCancelCallback(this));
        orderListAdapter.setDeleteListener(new OrderListPayListCallback(this));
        // Stores the chosen order before asking for its pay channels; success arrives through the
        // payList observer, while failure only hides loading and shows the message.
        orderListAdapter.setActionListener((ono, payChannel, isStride) -> {
            this.payOno = ono;
            this.payChannel = payChannel;
            this.channelType = isStride;

            showCommonLoading();
            orderListViewModel.loadPayList(payOno, channelType, (error, code, message) -> {
                hideCommonLoading();
                showCommonToast(message);
            });

        });

        loadMoreHelper = new OrderListLoadHandler(this, refreshLayout, orders, orderListAdapter);


        LiveEventBus.get().with("apply_invoice", String.class).observe(this, new OrderListRefreshObserver(this));
        LiveEventBus.get().with("key_finish", String.class).observe(this, new OrderListMessageObserver(this));

        // An empty result does not change visibility here; only a non-empty one shows the list and
        // hides the empty view.
        orderListViewModel.orderList.observe(this, listBean -> {
            hideCommonLoading();
            if (listBean.getList() != null && listBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            // 全部和待支付列表中，状态为10的订单把倒计时换算为截止时间
            if ((type == 0 || type == 10) && listBean.getList() != null) {
                long currentMillis = System.currentTimeMillis();
                for (OrderListBean.ListBean listBean1 : listBean.getList()) {
                    if (listBean1.getApiStatusCode() == 10) {
                        listBean1.setCountDownTime(listBean1.getCountdown() + currentMillis);
                    }
                }
            }
            // Passes the list, possibly null, and the total to the load helper.
            loadMoreHelper.setData(listBean.getList(), listBean.getTotal());
        });

        // A confirmed or cancelled order reloads with the current filters so its new status
        // appears.
        orderListViewModel.confirmResult.observe(this, baseBean -> {
            hideCommonLoading();
            reload(marketingType,isStride,keyword);
        });

        orderListViewModel.cancelResult.observe(this,baseBean -> {
            hideCommonLoading();
           reload(marketingType,isStride,keyword);
        });

        payViewModel.resultLiveData.observe(this,resultBean -> {
            hideCommonLoading();
            // For "chanpay" the flag is raised before launchPay, so returning to this fragment
            // later routes to a result page through onVisibilityChanged; other channels go through
            // startPay, with OrderListBackHandler attached unless the pay type is 14.
            if (resultBean.getPayChannel().equals("chanpay")) {
                awaitingPayResult = true;
                ServiceFactory.launchPay(getContext(),resultBean);
            } else {
                if (resultBean.getPayType() == 14) {
                    ServiceFactory.startPay(getContext(),resultBean,payOno,false,null);
                }else {
                    ServiceFactory.startPay(getContext(),resultBean,payOno,false,
                            new OrderListBackHandler(this));
                }
            }
        });

        orderListViewModel.payList.observe(this,payListBean -> {
            hideCommonLoading();
            // The dialog is built only from the first payList emission; later emissions just show
            // it again with the rows made then.
            if (payChannelDialog == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View view = layoutInflater.inflate(R.layout.dialog_pay_channel, null, false);
                LinearLayoutCompat listCompat = view.findViewById(R.id.channels);
                IconFontTextView closeFontView = view.findViewById(R.id.close);
                // Reads payChannelDialog at click time, after it has been assigned below.
                closeFontView.setOnClickListener(view1 -> {
                    payChannelDialog.dismiss();
                });
                if (payListBean.getList() != null && payListBean.getList().size() > 0) {
                    listCompat.removeAllViews();
                    for (int i = 0; i < payListBean.getList().size(); i++) {
                        View childView = LayoutInflater.from(activity).inflate(R.layout.item_pay_channel_list, null);
                        IconFontTextView channelIconView = childView.findViewById(R.id.channel_icon);
                        TextView channelText = childView.findViewById(R.id.channel_name);
                        IconFontTextView lastIcon = childView.findViewById(R.id.last_icon);
                        RelativeLayout channelLayout = childView.findViewById(R.id.channel_layout);

                        // Pay types "13" and "14" get their own icon; any other type still gets a
                        // row, but with no icon change and no click action.
                        if ("13".equals(payListBean.getList().get(i).getPayType())) {
                            channelIconView.setText(getString(R.string.ali_pay_icon));
                            channelIconView.setTextColor(ContextCompat.getColor(activity, R.color.ali_pay_color));
                        } else if ("14".equals(payListBean.getList().get(i).getPayType())) {
                            channelIconView.setText(getString(R.string.chan_pay_icon));
                            channelIconView.setTextColor(ContextCompat.getColor(activity, R.color.chan_pay_color));
                        }
                        channelText.setText(payListBean.getList().get(i).getChannelName());
                        int finalI = i;
                        // The row handler reads payOno and payChannel when tapped, so it pays for
                        // the order picked most recently, not the one that built the dialog.
                        channelLayout.setOnClickListener(view2 -> {
                            if ("13".equals(payListBean.getList().get(finalI).getPayType())) {
                                payChannelDialog.dismiss();
                                // Type 13 expects to come back later, so the flag is raised and a
                                // preparePay error clears it again; type 14 leaves the flag alone.
                                awaitingPayResult = true;
                                showCommonLoading();
                                payViewModel.preparePay(13, payOno, payChannel, (error, code, message) -> {
                                    awaitingPayResult = false;
                                    hideCommonLoading();
                                    showCommonToast(message);
                                });
                            } else if ("14".equals(payListBean.getList().get(finalI).getPayType())) {
                                payChannelDialog.dismiss();
                                showCommonLoading();
                                payViewModel.preparePay(14, payOno, payChannel, (error, code, message) -> {
                                    hideCommonLoading();
                                    showCommonToast(message);
                                });
                            }
                        });
                        listCompat.addView(childView);
                    }
                }

                payChannelDialog = new LotteryDialog(activity);
                payChannelDialog.setContentView(view);
            }

            payChannelDialog.show();

        });


    }

    /**
     * 加载指定页的订单数据
     *
     * @param p 页码
     */
    public void loadPage(int p) {
        // Fixed page size of 10; on error the helper's loading state is also stopped.
        orderListViewModel.loadOrderList(type, keyword, marketingType,isStride, p, 10, (error1, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
            loadMoreHelper.stopLoading();

        });
    }

    /**
     * Callable before initContentView: the filters are stored first, and the refresh and page
     * reset are skipped while refreshLayout and loadMoreHelper are still null.
     */
    public void reload(int marketingType, int isStride,String keyword) {
        this.marketingType = marketingType;
        this.keyword = keyword;
        this.isStride = isStride;
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

        if (loadMoreHelper != null) {
            loadMoreHelper.resetPage();
        }
    }

    /**
     * Clears the pending flag, then routes: "success" to the successful pay result, "cancel" to
     * the order detail with key_need_to_main, and any other value, including the empty string from
     * onVisibilityChanged, to the failed result with key_from_small.
     */
    public final void navigatePayResult(String status) {
        awaitingPayResult = false;
        if (status.equals("success")) {
            ARouter.getInstance().build("/view/payResult")
                    .withBoolean("key_pay_status", true)
                    .withString("key_pay_ono", payOno)
                    .navigation();
        } else if (status.equals("cancel")) {
            ARouter.getInstance().build("/view/orderDetail")
                    .withString("ono",
                            payOno)
                    .withBoolean("key_need_to_main", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/view/payResult")
                    .withBoolean("key_pay_status", false)
                    .withBoolean("key_from_small",
                            true).withString("key_pay_ono", payOno).navigation();
        }
    }

    /**
     * Both error handlers ignore the throwable and code and only hide loading and show the
     * message.
     */
    public void onLoadError(Throwable e, int code, String message) {
        hideCommonLoading();
        showCommonToast(message);
    }

    public void onPayError(Throwable e, int code, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }
}

/*
 * Shows one tab of a paged order list, filtered by a status string from the fragment arguments,
 * with pull-to-refresh and load-more in pages of 10. Row buttons open detail screens, show confirm
 * dialogs that call the order API, or open a payment sheet that fetches pay parameters and hands
 * them to the WeChat or Alipay SDK. EventBus keeps several instances in step: after a local status
 * change one posts OrderListRefreshEvent, and each instance's subscriber adds, removes or updates
 * that order according to its own status string. orderList is the adapter's backing list, and each
 * change to it is followed by an adapter notify.
 */
package com.telrozo.hanwei.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.alipay.sdk.app.PayTask;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.OrderListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseCallModelRc;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.event.OrderListRefreshEvent;
import com.telrozo.hanwei.bean.event.OrderStatusEvent;
import com.telrozo.hanwei.bean.event.PayStatusEvent;
import com.telrozo.hanwei.http.OrderApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.inter.OnFillLogisticsClickListener;
import com.telrozo.hanwei.inter.OnOperateClickListener;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.ui.AttributesShow;
import com.telrozo.hanwei.ui.MyDialog;
import com.telrozo.hanwei.ui.RecyclerViewDivider;
import com.telrozo.hanwei.util.DimenUtil;
import com.telrozo.hanwei.util.PayResult;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderManagementFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the status and initRV reads it back into pagerStatus.
     */
    private static final String STATUS = "order_status";
    private static final String TYPE = "order_type";
    @BindView(R.id.esl)
    EasyRefreshLayout esl;
    @BindView(R.id.rv_all_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindColor(R.color.light_gray)
    int dividerColor;
    @BindView(R.id.view_empty)
    View viewEmpty;

    /**
     * Created once per fragment instance when the field is initialised, and shared by every
     * request below.
     */
    private OrderApi mOrderApi = RetrofitUtil.createApi(OrderApi.class);

    /**
     * The adapter is given this same list in initRV, so the list is only changed in place and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<OrderBean> orderList = new ArrayList<>();

    private OrderListAdapter orderListAdapter;
    /**
     * Message code that tags Alipay results sent from the worker thread to mHandler; handleMessage
     * ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based index of the next page to request: getOrderList advances it after each successful
     * load and refreshing resets it, so after two full pages it is 2 and the next load-more asks
     * for page 2 of size 10.
     */
    private int page = 0;
    /**
     * Filled in initRV from the arguments; sent to the server as the list filter and compared in
     * refreshOrderList against "topay", "tosend", "send", "finish" and "all".
     */
    private String pagerStatus;

    /**
     * The status goes into the arguments bundle, which Android keeps when it re-creates the
     * fragment, so initRV reads it from there instead of from a field.
     */
    public static OrderManagementFragment newInstance(String type) {

        OrderManagementFragment fragment = new OrderManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_management, container, false);
        // Binding fills the @BindView and @BindColor fields, which everything in onViewCreated
        // uses; the handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in destroy(); EventBus rejects a second register of the same
        // object, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        initRefreshAndLoadMore();
        // initRV sets pagerStatus and orderListAdapter, which getOrderList reads, so it has to run
        // before initData.
        initRV();
        initData();
    }

    private void initRefreshAndLoadMore() {
        esl.setEnablePullToRefresh(true);
        esl.setEnableLoadMore(true);

        // Load-more appends the next page, while pull-to-refresh starts again from page 0.
        esl.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                getOrderList();
            }

            @Override
            public void onRefreshing() {
                refreshing();
            }
        });
    }

    /**
     * Resets paging and empties the list before fetching, so the page-0 result replaces the old
     * rows instead of being appended to them. It also turns load-more back on, which a short page
     * may have turned off. Also called after a successful Alipay payment and after a cancelled
     * refund.
     */
    private void refreshing() {
        page = 0;
        orderList.clear();
        // Notifies right after clearing so the RecyclerView does not keep rows bound to removed
        // positions while the request is in flight.
        orderListAdapter.notifyDataSetChanged();
        orderListAdapter.setLoadMoreStatus(true);
        esl.setEnableLoadMore(true);
        getOrderList();
    }

    private void initData() {
        getOrderList();
    }

    /**
     * Requests page `page` of size 10 for pagerStatus and appends the result. A page shorter than
     * 10 counts as the last one: with 7 items load-more is switched off and page becomes 1.
     * onFinish runs after success or failure, stops both spinners and switches between the list
     * and the empty view.
     */
    private void getOrderList() {

        mOrderApi.getOrderList(
                pagerStatus,
                page,
                10)
                .enqueue(new MyCallBack<BaseCallModel<List<OrderBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<OrderBean>>> response) {
                        List<OrderBean> data = response.body().getData();
                        // This 10 must match the page size passed in the request above; change
                        // both together.
                        if (data.size() < 10) {
                            orderListAdapter.setLoadMoreStatus(false);
                            esl.setEnableLoadMore(false);
                        }
                        // An empty page stops the load-more spinner at once; onFinish then stops
                        // it again.
                        if (data.size() == 0) {
                            esl.loadMoreComplete();
                        }
                        orderList.addAll(data);

                        orderListAdapter.notifyDataSetChanged();

                        // page advances only on success, so a failed load-more retries the same
                        // page.
                        page++;
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast("获取订单信息失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        esl.loadMoreComplete();
                        // The same callback also ends load-more requests, so refreshComplete is
                        // called only when a pull-to-refresh is running.
                        if(esl.isRefreshing()){
                            esl.refreshComplete();
                        }

                        // Checks the whole accumulated list, not this page, so an empty later page
                        // leaves the earlier rows visible.
                        if (orderList.size() == 0) {
                            rvOrder.setVisibility(View.GONE);
                            tvEmpty.setText("没有相关订单");
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rvOrder.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                });

    }

    private void initRV() {
        // Reads the status stored by newInstance; getArguments is non-null when the fragment is
        // created through newInstance.
        pagerStatus = getArguments().getString(STATUS);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);
        // 8dp is converted to pixels for the screen density and passed, with the bound light_gray
        // color, to the divider decoration.
        int dipx = DimenUtil.dipTopx(getContext(), 8);
        rvOrder.addItemDecoration(new RecyclerViewDivider(getContext(), 0, dipx, dividerColor));
        // The adapter holds orderList itself, and every listener below looks up the order by
        // position in it at click time.
        orderListAdapter = new OrderListAdapter(getContext(), orderList);
        orderListAdapter.setOnViewItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到订单详情
                OrderBean orderBean = orderList.get(position);
                // Orders in REFUNDING do not open the detail screen; the click is ignored.
                if (!"REFUNDING".equals(orderBean.getStatus())) {
                    IntentManager.toOrderDetailActivity(getContext(), orderBean);
                }
            }
        });

        orderListAdapter.setOnLogisticsClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
            }
        });
        // The adapter's cancel action opens the cancel-refund dialog, and its delete action below
        // opens the cancel-order dialog; check the adapter before rewiring these.
        orderListAdapter.setOnCancelClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
                OrderBean orderBean = orderList.get(position);
                showCancelRefundDialog(orderBean);
            }
        });

        orderListAdapter.setOnDeleteClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
                OrderBean orderBean = orderList.get(position);
                showRefuseDialog(orderBean);
            }
        });

        orderListAdapter.setOnPayClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
                //选择支付方式
                selectPay(position);
            }
        });

        orderListAdapter.setOnReceiveClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
            }
        });

        // After-sale opens the refund detail screen for the tapped order.
        orderListAdapter.setOnAfterSaleClickListener(new OnOperateClickListener() {
            @Override
            public void onOperateClick(int position) {
                OrderBean orderBean = orderList.get(position);
                IntentManager.toRefundOrderDetailActivity(getContext(), orderBean);
            }
        });

        orderListAdapter.setOnFillLogisticsClickListener(new OnFillLogisticsClickListener() {
            @Override
            public void onFillClick(int position) {
                //填写退货物流信息
                OrderBean orderBean = orderList.get(position);
                IntentManager.toFillLogisticsActivity(getContext(), orderBean);
            }
        });

        rvOrder.setAdapter(orderListAdapter);
    }

    /**
     * Opens a full-width bottom dialog with WeChat, Alipay and cancel options; tapping outside
     * does not close it. Each pay option looks up the order by position when it is tapped, not
     * when the dialog opened, and closes the dialog after starting the request.
     */
    private void selectPay(int position) {

        MyDialog myDialog = new MyDialog(getContext(), R.style.dialog_bottom, AttributesShow.BOTTOM, 1.0, 0);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_order_pay, null, false);
        myDialog.setCustomView(view);

        view.findViewById(R.id.tv_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderBean orderBean = orderList.get(position);
                // "WEIXIN_APP" and "ALIPAY" are sent to the server as the pay channel, and
                // getPayInfo compares against "WEIXIN_APP" to choose which SDK gets the result.
                getPayInfo(orderBean, "WEIXIN_APP");
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderBean orderBean = orderList.get(position);
                getPayInfo(orderBean, "ALIPAY");
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myDialog.isShowing()) {
                    myDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses a plain Retrofit Callback rather than MyCallBack, so a missing body, missing data and a
     * network failure are all handled here with the same toast. Any type other than "WEIXIN_APP"
     * goes to the Alipay branch.
     */
    private void getPayInfo(OrderBean orderBean, final String type) {
        mOrderApi.getPayData(orderBean.getMainOrderId(), type)
                .enqueue(new Callback<BaseCallModel<PayInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseCallModel<PayInfoBean>> call, Response<BaseCallModel<PayInfoBean>> response) {
                        BaseCallModel<PayInfoBean> respone = response.body();
                        if (respone != null) {
                            PayInfoBean data = respone.getData();
                            if (data != null) {
                                if(type.equals("WEIXIN_APP")){
                                    goToPay(data);
                                }else{
                                    goToAliPay(data.getAlipay());
                                }

                            } else {
                                showToast("获取支付信息失败");
                            }
                        } else {
                            showToast("获取支付信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCallModel<PayInfoBean>> call, Throwable t) {
                        showToast("获取支付信息失败");
                    }
                });
    }


    //调用支付宝支付SDK方法
    private void goToAliPay(final String alipayStr) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread, and the
        // result map is posted to mHandler so the UI is updated on the handler's thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // The second argument asks the Alipay SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(alipayStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success this list reloads from page 0, other subscribers get
                        // OrderStatusEvent, and the app goes to the main screen.
                        showToast("支付成功");
                        //订单状态改变
                        refreshing();
                        EventBus.getDefault().post(new OrderStatusEvent());
                        IntentManager.toMainUIActivity(getContext());

                    } else {
                        // Any other status, including cancellation by the user, goes to the main
                        // screen and posts PayStatusEvent(false).
                        IntentManager.toMainUIActivity(getContext());
                        EventBus.getDefault().post(new PayStatusEvent(false));

                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Copies the server's prepay fields into a PayReq and sends it through the WeChat API. sendReq
     * only launches WeChat; nothing in this class receives the payment result.
     */
    public void goToPay(PayInfoBean payData) {
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = payData.getPartnerid();
        request.prepayId= payData.getPrepayid();
        request.nonceStr = payData.getNoncestr();
        request.timeStamp= payData.getTimestamp();
        request.packageValue = payData.getPackageX();
        request.sign= payData.getSign();
        request.extData= "app data";
        // Must use the same app id string as request.appId above.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(),"WX_APP_ID_PLACEHOLDER");

        wxapi.sendReq(request);
    }

    /**
     * Confirming calls refuseOrder; the negative button does nothing beyond the dialog's own
     * dismissal.
     */
    private void showRefuseDialog(final OrderBean orderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("取消该订单");

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refuseOrder(orderBean);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Confirming calls cancelRefundOrder; the negative button only dismisses.
     */
    private void showCancelRefundDialog(final OrderBean orderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("取消退款");

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelRefundOrder(orderBean);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Uses a plain Callback and returns early when the inherited isKilled flag is set, so no UI is
     * touched after the fragment is gone. The server's message is shown either way. When rc is 1
     * the whole list reloads, because the order's new status decides which tabs should show it.
     */
    private void cancelRefundOrder(OrderBean orderBean) {
        mOrderApi.cancelRefundOrder(orderBean.getId())
                .enqueue(new Callback<BaseCallModelRc<Object>>() {

                    @Override
                    public void onResponse(Call<BaseCallModelRc<Object>> call, Response<BaseCallModelRc<Object>> response) {
                        if (isKilled) {
                            return;
                        }
                        BaseCallModelRc<Object> rc = response.body();
                        if (rc == null) {
                            showToast("取消退款失败");
                            return;
                        }
                        showToast(rc.getMsg());
                        if (rc.getRc() == 1) {
                            refreshing();
                            EventBus.getDefault().post(new OrderStatusEvent());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseCallModelRc<Object>> call, Throwable t) {
                        if (isKilled) {
                            return;
                        }
                        showToast("取消退款失败，请检查网络状况");
                    }
                });
    }

    /**
     * On a true result the order is marked CANCELLED and removed from this list by id. The events
     * then let other tabs react: refreshOrderList switches on the status, so it must be set before
     * posting. This fragment also gets its own event. On "topay" or "all" the order is already
     * gone and nothing more happens, but on "finish" addItem puts it back at the top.
     */
    private void refuseOrder(OrderBean orderBean) {
        mOrderApi.refuseOrder(orderBean.getId())
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        Boolean data = response.body().getData();
                        if (data) {
                            orderBean.setStatus("CANCELLED");
                            for (int i = 0; i < orderList.size(); i++) {
                                // Matches by id rather than by reference, because a reload may
                                // have put a different object for the same order in the list.
                                if (orderList.get(i).getId().equals(orderBean.getId())) {
                                    orderList.remove(i);
                                    orderListAdapter.notifyItemRemoved(i);
                                    orderListAdapter.notifyItemChanged(i);
                                    EventBus.getDefault().post(new OrderListRefreshEvent(orderBean));
                                    EventBus.getDefault().post(new OrderStatusEvent());

                                    showToast("取消订单成功");
                                    break;
                                }
                            }
                            // The empty view is switched here because this path does not go
                            // through getOrderList's onFinish.
                            if (orderList.size() == 0) {
                                rvOrder.setVisibility(View.GONE);
                                tvEmpty.setText("没有相关订单");
                                viewEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the server returns false, its extra info text is shown instead.
                            showToast(response.body().getMoreInfo());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast("获取订单信息失败");
                    }
                });
    }

    /**
     * Confirming calls comfirmReceive; the negative button only dismisses.
     */
    private void showConfirmReceiveDialog(final OrderBean orderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.confirm_receive));

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                comfirmReceive(orderBean);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * On a true result the order is removed from this list by id, if present. It is then marked
     * SUCCESS and the events are posted whether or not it was found here, so "send" removes it,
     * "finish" adds it and "all" updates it.
     */
    private void comfirmReceive(OrderBean orderBean) {
        mOrderApi.confirmReceive(orderBean.getId())
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        //确认收货
                        Boolean data = response.body().getData();
                        if (data) {
                            for (int i = 0; i < orderList.size(); i++) {
                                if (orderList.get(i).getId().equals(orderBean.getId())) {
                                    orderList.remove(i);
                                    orderListAdapter.notifyItemRemoved(i);
                                    orderListAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                            orderBean.setStatus("SUCCESS");
                            EventBus.getDefault().post(new OrderListRefreshEvent(orderBean));
                            EventBus.getDefault().post(new OrderStatusEvent());

                            showToast(getString(R.string.confirm_receive_success));

                            if (orderList.size() == 0) {
                                rvOrder.setVisibility(View.GONE);
                                tvEmpty.setText("没有相关订单");
                                viewEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showToast(response.body().getMoreInfo());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast("确认收货失败");
                    }
                });
    }

    /**
     * Replaces the contents in place with clear and addAll, so the adapter keeps pointing at the
     * same list.
     */
    private void refreshList(List<OrderBean> orderList) {
        this.orderList.clear();
        this.orderList.addAll(orderList);

        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. Each status maps to one action per tab, and any other status
     * or tab does nothing. For example, with SHIPPED, "tosend" removes the order, "send" adds it
     * at the top, "all" updates its status in place and "topay" or "finish" ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(OrderListRefreshEvent event) {
        OrderBean orderBean = event.getOrderBean();
        switch (orderBean.getStatus()) {
            case "PAID":
                if (pagerStatus.equals("topay")) {
                    removeItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("tosend")) {
                    addItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("all")) {
                    refreshItem(orderBean);
                    return;
                }
                break;
            case "SHIPPED":
                if (pagerStatus.equals("tosend")) {
                    removeItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("send")) {
                    addItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("all")) {
                    refreshItem(orderBean);
                    return;
                }
                break;
            case "SUCCESS":
                if (pagerStatus.equals("send")) {
                    removeItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("finish")) {
                    addItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("all")) {
                    refreshItem(orderBean);
                    return;
                }
                break;

            case "CANCELLED":
                if (pagerStatus.equals("topay")) {
                    removeItem(orderBean);
                    return;
                }

                if (pagerStatus.equals("finish")) {
                    addItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("all")) {
                    refreshItem(orderBean);
                    return;
                }
                break;
            // No tab adds a REFUNDING order; it only leaves the to-send and sent tabs and is
            // updated in place on "all".
            case "REFUNDING":
                if (pagerStatus.equals("tosend") || pagerStatus.equals("send")) {
                    removeItem(orderBean);
                    return;
                }
                if (pagerStatus.equals("all")) {
                    refreshItem(orderBean);
                    return;
                }
                break;
        }

    }

    /**
     * Copies the new status onto this list's own object with the same id, then rebinds all rows;
     * an order not in the list is ignored.
     */
    private void refreshItem(OrderBean event) {
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getId().equals(event.getId())) {
                orderList.get(i).setStatus(event.getStatus());
                orderListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Inserts at the top even if an order with that id is already listed, then scrolls to position
     * 0 so the new row is visible.
     */
    private void addItem(OrderBean orderBean) {
        orderList.add(0, orderBean);
        orderListAdapter.notifyDataSetChanged();

        layoutManager.smoothScrollToPosition(rvOrder, null, 0);
    }

    /**
     * Removes only the first row with a matching id and stops; an order not in the list is
     * ignored.
     */
    private void removeItem(OrderBean orderBean) {
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getId().equals(orderBean.getId())) {
                orderList.remove(i);
                orderListAdapter.notifyItemRemoved(i);
                orderListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * Inherited teardown hook; unregistering stops EventBus from delivering to this instance and
     * balances the register in onViewCreated.
     */
    @Override
    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }

}

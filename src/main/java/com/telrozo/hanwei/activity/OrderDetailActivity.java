/*
 * Shows one order's details and lets the user cancel it or confirm receipt. initData reads the
 * OrderBean passed in the Intent and fetches the full detail from OrderApi. On success,
 * loadDateToView fills in the address, goods list, fees and timestamps, and for a SUBMITTED order
 * it adds a payment countdown. The dialogs built in initView call refuseOrder or comfirmReceive.
 * When the server agrees, these set a new status on the passed-in OrderBean, post an
 * OrderListRefreshEvent carrying it, and finish the activity. getPayInfo fetches payment
 * parameters that goToPay sends as a WeChat pay request, and onDestroy cancels the countdown.
 */
package com.telrozo.hanwei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.OrderGoodsAdapterForLV;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.OrderAddressBean;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.OrderDetailBean;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.event.OrderListRefreshEvent;
import com.telrozo.hanwei.http.OrderApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.GroupDownTimer;
import com.telrozo.hanwei.ui.OnCountDownTimerListener;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_consignee)
  TextView tvConsignee;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.rl_discount)
  RelativeLayout rlDiscount;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.lv_order_detail_goods)
  RecyclerView lvOrderDetailGoods;
  @BindView(R.id.tv_logistics_fee)
  TextView tvLogisticsFee;
  @BindView(R.id.tv_discount_fee)
  TextView tvDiscountFee;
  @BindView(R.id.sv_order_detail)
  ScrollView svOrderDetail;
  @BindView(R.id.tv_item_creation)
  TextView tvCreation;
  @BindView(R.id.tv_item_payment)
  TextView tvPayment;
  @BindView(R.id.tv_item_shipments)
  TextView tvShipments;
  @BindView(R.id.tv_item_success)
  TextView tvSuccess;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.tv_total_fee)
  TextView tvTotal;
  @BindView(R.id.tv_goods_fee)
  TextView tvGoodsFee;
  @BindView(R.id.timer)
  GroupDownTimer timer;
  @BindView(R.id.tv_timer)
  TextView tvTimer;
  @BindView(R.id.ll_timer)
  LinearLayout llTimer;
  @BindView(R.id.tv_order_number)
  TextView tvNumber;
  @BindView(R.id.rl_order_number)
  RelativeLayout rlNumber;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;

  /**
   * Built by initCancleDialog; its positive button runs refuseOrder.
   */
  private AlertDialog cancleDialog;
  /**
   * Built by initConfirmReceiveDialog; its positive button runs comfirmReceive.
   */
  private AlertDialog confirmReceiveDialog;
  private String type;//用于判断是从哪里跳到此页面的
  private OrderBean orderBean;
  /**
   * Stays null until getOrderDetail succeeds; comfirmReceive and refuseOrder read its id, so they
   * rely on the detail having loaded.
   */
  private OrderDetailBean orderDetailBean;

  private OrderApi mOrderApi = RetrofitUtil.createApi(OrderApi.class);
  /**
   * Backing list handed to the goods adapter; loadDateToView appends the order's items to it.
   */
  private List<OrderItemVOsBean> orderGoodsItems = new ArrayList<>();
  /**
   * Payment window in milliseconds, 30 × 60 × 1000 = 1,800,000, counted from the order's
   * createdAt.
   */
  private long downTimer = 30 * 60 * 1000;
  private String status;

  @Override
  protected int getChileLayout() {
    return R.layout.activity_order_detail;
  }

  @Override
  protected void initData() {
    showLoadingDialog();
    Intent intent = getIntent();
    // The caller must pass an OrderBean under "order_bean", because its id is read right away for
    // the request.
    orderBean = intent.getParcelableExtra("order_bean");
    type = intent.getStringExtra("order_from_type");
    // onFinish closes the loading dialog opened above whether the request succeeded or failed;
    // only success fills the views.
    mOrderApi.getOrderDetail(orderBean.getId()).enqueue(new MyCallBack<BaseCallModel<OrderDetailBean>>(OrderDetailActivity.this) {
      @Override
      public void onSuccess(Response<BaseCallModel<OrderDetailBean>> response) {
        orderDetailBean = response.body().getData();
        status = orderDetailBean.getStatus();
        loadDateToView();
      }

      @Override
      public void onFail(String errorInfo) {
        showToast(errorInfo);
      }

      @Override
      public void onFinish() {
        closeLoadingDialog();
      }
    });
  }

  private void loadDateToView() {
    // Nothing is drawn until a detail has been stored by the request callback.
    if (orderDetailBean == null) {
      return;
    } else {
      // The discount row appears only when the stored "isLighten" preference is true.
      boolean isLighten = SPUtil.getBoolean(OrderDetailActivity.this, "isLighten");
      rlDiscount.setVisibility(isLighten ? View.VISIBLE : View.GONE);
      OrderAddressBean orderAddress = orderDetailBean.getOrderAddress();
      tvConsignee.setText("收货人：" + orderAddress.getConsignee());
      tvAddress.setText("收货地址：" + orderAddress.getDetail());
      tvPhone.setText(orderAddress.getPhone());
      rlNumber.setVisibility(View.VISIBLE);
      tvNumber.setText(orderDetailBean.getOrderNo());
      ivArrow.setVisibility(View.GONE);
      // Items are appended rather than replacing the list, and the adapter below is built over
      // this same list.
      orderGoodsItems.addAll(orderDetailBean.getOrderItemVOs());
      OrderGoodsAdapterForLV goodsAdapter = new OrderGoodsAdapterForLV(R.layout.item_order_goods, orderGoodsItems);
      lvOrderDetailGoods.setLayoutManager(new LinearLayoutManager(this));
      goodsAdapter.setIdentity(true);
      lvOrderDetailGoods.setAdapter(goodsAdapter);

      // Logistics and goods fees are shown with a plus sign and the discount with a minus sign;
      // the total has no sign.
      tvLogisticsFee.setText("+" + Utils.getMoney(orderDetailBean.getLogisticsFee()));
      tvDiscountFee.setText("-" + Utils.getMoney(orderDetailBean.getDiscountFee()));
      tvGoodsFee.setText("+" + Utils.getMoney(orderDetailBean.getGoodsFee()));
      tvTotal.setText(Utils.getMoney(orderDetailBean.getTotalFee()));
      // Only an unpaid SUBMITTED order gets a countdown. Example: created at 10:00:00 and viewed
      // at 10:12:00 gives 10:00 + 30 min − 10:12 = 18 min, so 1,080,000 ms is counted down. If the
      // window has already passed, the expiry message and grey background are shown at once
      // instead.
      if (!TextUtils.isEmpty(orderDetailBean.getStatus()) && orderDetailBean.getStatus().equals("SUBMITTED")) {
        llTimer.setVisibility(View.VISIBLE);
        final long currentTimeMillis = System.currentTimeMillis();
        long createdAt = orderDetailBean.getCreatedAt();
        if ((createdAt + downTimer) > currentTimeMillis) {
          timer.setDownTime(createdAt + downTimer - currentTimeMillis);
          timer.startDownTimer();
        } else {
          tvTimer.setText("订单超时未支付将会被取消");
          timer.setVisibility(View.GONE);
          llTimer.setBackgroundColor(getResources().getColor(R.color.timer_gray));
        }
        // When a running countdown reaches zero, the view switches to the same expired state that
        // the else branch above sets directly.
        timer.setDownTimerListener(new OnCountDownTimerListener() {
          @Override
          public void onFinish() {
            tvTimer.setText("订单超时未支付将会被取消");
            timer.setVisibility(View.GONE);
            llTimer.setBackgroundColor(getResources().getColor(R.color.timer_gray));
          }
        });

      }
      // Each timestamp row is filled and shown only when the server sent a non-empty string for
      // it.
      if (!TextUtils.isEmpty(orderDetailBean.getCreatedAtStr())) {
        tvCreation.setVisibility(View.VISIBLE);
        tvCreation.setText("创建时间 : " + orderDetailBean.getCreatedAtStr());
      }
      if (!TextUtils.isEmpty(orderDetailBean.getPaidAtStr())) {
        tvPayment.setVisibility(View.VISIBLE);
        tvPayment.setText("付款时间 : " + orderDetailBean.getPaidAtStr());
      }
      if (!TextUtils.isEmpty(orderDetailBean.getShippedAtStr())) {
        tvShipments.setVisibility(View.VISIBLE);
        tvShipments.setText("发货时间 : " + orderDetailBean.getShippedAtStr());
      }
      tvRemark.setText("备注：" + orderDetailBean.getRemark());

      // A tap opens the product URL of the order item at that position in a web screen via
      // IntentManager.
      goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          OrderItemVOsBean orderItemVOsBean = orderDetailBean.getOrderItemVOs().get(position);
          IntentManager.toWebActivity(OrderDetailActivity.this, orderItemVOsBean.getProductUrl());
        }
      });

      // Scrolls back to the top once the content has been filled in.
      svOrderDetail.smoothScrollTo(0, 0);
    }
  }

  /**
   * Built once in initView; the negative button has an empty handler, so it only dismisses the
   * dialog.
   */
  private void initCancleDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("取消该订单");
    builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
      //　　　　　　　　　Sure的单击事件
      @Override
      public void onClick(DialogInterface dialog, int which) {
        refuseOrder();
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    cancleDialog = builder.create();
  }

  /**
   * Same structure as the cancel dialog, but the positive button confirms receipt.
   */
  private void initConfirmReceiveDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.confirm_receive));
    builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        comfirmReceive();
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    confirmReceiveDialog = builder.create();
  }

  /**
   * Reports receipt of the loaded order. A true data flag marks the passed-in OrderBean SUCCESS,
   * posts the refresh event and closes the screen; false shows the server's moreInfo text.
   */
  private void comfirmReceive() {
    mOrderApi.confirmReceive(orderDetailBean.getId()).
        enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
          @Override
          public void onSuccess(Response<BaseCallModel<Boolean>> response) {
            // getData returns a Boolean that is unboxed here, so the branch depends on the server
            // always sending a value.
            if (response.body().getData()) {
              orderBean.setStatus("SUCCESS");
              EventBus.getDefault().post(new OrderListRefreshEvent(orderBean));
              OrderDetailActivity.this.finish();
              showToast(getString(R.string.confirm_receive_success));
            } else {
              showToast(response.body().getMoreInfo());
            }
          }

          @Override
          public void onFail(String errorInfo) {
            showToast(errorInfo);
          }
        });
  }

  /**
   * Cancels the loaded order with the same flow as comfirmReceive, setting the status to CANCELLED
   * on success.
   */
  private void refuseOrder() {
    mOrderApi.refuseOrder(orderDetailBean.getId()).enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
      @Override
      public void onSuccess(Response<BaseCallModel<Boolean>> response) {
        if (response.body().getData()) {
          orderBean.setStatus("CANCELLED");
          EventBus.getDefault().post(new OrderListRefreshEvent(orderBean));
          OrderDetailActivity.this.finish();
          showToast("订单已取消");
        } else {
          showToast(response.body().getMoreInfo());
        }
      }

      @Override
      public void onFail(String errorInfo) {
        showToast(errorInfo);
      }
    });
  }

  @Override
  protected void initView() {
    tvTitle.setText(getString(R.string.order_detail));
    initCancleDialog();
    initConfirmReceiveDialog();
  }

  /**
   * Requests payment data by the order's mainOrderId, not by the detail id, for the "WEIXIN_APP"
   * channel; a failure is ignored without a message.
   */
  private void getPayInfo() {
    mOrderApi.getPayData(orderBean.getMainOrderId(), "WEIXIN_APP").enqueue(new MyCallBack<BaseCallModel<PayInfoBean>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<PayInfoBean>> response) {
        PayInfoBean data = response.body().getData();
        goToPay(data);
      }

      @Override
      public void onFail(String info) {

      }
    });
  }

  /**
   * Stops the countdown so it no longer runs its finish listener after the screen is gone.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancelDownTimer();
    }
  }

  /**
   * Copies the server-signed fields one to one into a PayReq and sends it through an IWXAPI
   * created with the same app id set on the request.
   */
  public void goToPay(PayInfoBean payInfo) {
    PayReq request = new PayReq(); //调用微信支付api
    request.appId = "YOUR_WECHAT_APP_ID";
    request.partnerId = payInfo.getPartnerid();
    request.prepayId = payInfo.getPrepayid();
    request.nonceStr = payInfo.getNoncestr();
    request.timeStamp = payInfo.getTimestamp();
    request.packageValue = payInfo.getPackageX();
    request.sign = payInfo.getSign();
    request.extData = "app data";
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    api.sendReq(request);

  }

  /**
   * The back button closes the screen.
   */
  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}

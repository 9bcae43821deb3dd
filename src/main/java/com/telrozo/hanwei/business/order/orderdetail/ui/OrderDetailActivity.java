/*
 * Shows one order and drives the actions on it. initContent binds the views, creates the two view
 * models and subscribes to their LiveData, then calls loadOrderDetail. Each order result redraws
 * the status banner, the address, a flattened goods list, the payment summary, the member figures
 * and the bottom buttons, and keeps the bean in orderDetail for later clicks. Repay fetches
 * payment channels into payListLiveData, which builds a channel dialog whose rows call preparePay.
 * Cancelling, confirming receipt, editing the address and after-sale bus events all end by
 * reloading or rebinding the same order.
 */
package com.telrozo.hanwei.business.order.orderdetail.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderdetail.api.OrderDetailForm;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.order.orderdetail.model.ShopListItemBean;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.widget.TagTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import user.data.UserManager;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import orderdetail.ui.OrderDetailMessageObserver;
import orderdetail.ui.OrderDetailPayObserver;
import orderdetail.viewmodel.OrderDetailViewModel;
import app.lottery.LotteryDialog;
import app.pay.viewmodel.PreparePayViewModel;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/orderDetail")
public class OrderDetailActivity extends BaseActivity {

  /**
   * Sent with oslSeq in every detail load and used alone for cancel, repay and preparePay, so it
   * must be set by the injector before initContent runs.
   */
  @Autowired(name = "ono")
  public String orderNo;
  /**
   * Sent with orderNo when loading; when it is non-empty, confirmSign uses it ahead of the loaded
   * order's own oslSeq.
   */
  @Autowired(name = "osl_seq")
  public String oslSeq;
  /**
   * When non-empty, it serves as both the LiveEventBus key and the posted value after a successful
   * cancel.
   */
  @Autowired(name = "goods_detail_sole_key")
  public String goodsDetailSoleKey;
  /**
   * Makes both the back key and the title bar's left icon navigate to /view/main instead of only
   * finishing.
   */
  @Autowired(name = "key_need_to_main")
  public boolean needToMain;
  public OrderDetailViewModel orderViewModel;
  public PreparePayViewModel payViewModel;
  public PayDetailAdapter payDetailAdapter;
  public OrderItemAdapter itemAdapter;
  public ConstraintLayout statusLayout;
  public AppCompatTextView statusNameText;//主标题
  public AppCompatTextView countdownHintText;//倒计时文本（未支付下一行文本）
  public CountdownView countdownView;//倒计时
  public AppCompatTextView expressDescText;//物流描述
  public IconFontTextView expressIcon;//物流图标
  public AppCompatTextView expressTimeText;//物流时间
  public AppCompatImageView resendIcon;//补发订单图标
  public RelativeLayout addressLayout;//地址布局
  public TextView consigneeNameText;//地址联系人
  public TextView consigneeMobileText;//地址联系电话
  public TextView consigneeAddressText;//地址
  public AppCompatTextView editAddressButton;//修改地址
  public RelativeLayout virtualAddressLayout;//订单类型为6时替代地址的布局
  public TextView reminderText;
  public LinearLayout reminderLayout;
  public AppCompatTextView orderNoText;//订单编号文本
  public AppCompatTextView orderTimeText;//下单时间
  public AppCompatTextView copyOrderNoButton;//复制订单编号
  public RecyclerView goodsRecyclerView;//支付明细列表
  public AppCompatTextView payStatusText;//支付状态
  public AppCompatTextView totalPayText;//合计支付
  public ConstraintLayout payTimeLayout;//支付时间布局
  public AppCompatTextView payTypeText;//支付方式文本
  public AppCompatTextView payTimeText;//实际支付时间文本
  public RecyclerView shopListRecyclerView;//商品明细
  public ConstraintLayout actionLayout;//底部按钮
  public AppCompatTextView primaryActionButton;//主要操作
  public AppCompatTextView secondaryActionButton;//次要操作
  public AppCompatTextView singleActionButton;//单一操作
  public AppCompatTextView usePointsText;//消费积分
  public LinearLayoutCompat memberLevelLayout;//会员身份布局
  public AppCompatTextView calculatedAmountText;//折合金额
  public RelativeLayout worthLayout;//价值布局
  public AppCompatTextView worthValueText;//价值
  /**
   * Null until the first order result arrives, so every handler and adapter path that reads it
   * assumes a load has already succeeded.
   */
  public OrderDetailBean orderDetail;
  /**
   * Copied from each order result; the goods adapter reads it to hide the shop contact entry while
   * the status is 10.
   */
  public int apiStatusCode;
  public LinearLayout strideLayout;
  /**
   * Set when a type 13 payment starts and cleared by its error callback or by handlePayResult;
   * onResume uses it to report a payment that is still pending.
   */
  public boolean awaitingPayResult = false;
  /**
   * Built lazily on the first channel list and reused afterwards, so later lists only show the
   * rows built that first time.
   */
  public LotteryDialog optionDialog;

  /**
   * Static entry point that the dialog callbacks use to refetch the current order after cancel or
   * confirm-receipt succeeds.
   */
  public static void reloadOrder(OrderDetailActivity activity) {
    activity.loadOrderDetail();
  }

  /**
   * status must not be null. "success" opens the result page with key_pay_status true, "cancel"
   * does nothing, and any other value, including the empty string from onResume, opens it with
   * false and key_from_small. The flag is cleared first so a later onResume cannot report the same
   * payment twice.
   */
  public final void handlePayResult(String status) {
    awaitingPayResult = false;
    if (status.equals("success")) {
      ARouter.getInstance()
          .build("/view/payResult")
          .withBoolean("key_pay_status", true)
          .withString("key_pay_ono", orderNo).navigation();
    } else if (status.equals("cancel")) {
    } else {
      ARouter.getInstance()
          .build("/view/payResult")
          .withBoolean("key_pay_status", false)
          .withBoolean("key_from_small", true)
          .withString("key_pay_ono",
              orderNo).navigation();
    }
  }

  /**
   * Views are bound before the view models are observed because every observer writes to them, and
   * loadOrderDetail runs only after the observers are registered so its result is not missed.
   */
  @Override public void initContent() {
    statusLayout = findViewById(R.id.constraint_layout_order_detail_status);
    statusNameText = findViewById(R.id.tv_order_detail_status_name);
    countdownHintText = findViewById(R.id.tv_order_detail_countdown);
    countdownView = findViewById(R.id.cv_order_detail_countdown);
    expressDescText = findViewById(R.id.tv_order_detail_express_desc);
    expressIcon = findViewById(R.id.itv_order_detail_icon);
    expressTimeText = findViewById(R.id.tv_order_detail_express_time);
    resendIcon = findViewById(R.id.aiv_order_detail_resend);
    addressLayout = findViewById(R.id.rl_order_detail_address);
    consigneeNameText = findViewById(R.id.tv_order_detail_consignee_name);
    consigneeMobileText = findViewById(R.id.tv_order_detail_consignee_mobile);
    consigneeAddressText = findViewById(R.id.tv_order_detail_consignee_address);
    editAddressButton = findViewById(R.id.atv_order_detail_edit_address);
    virtualAddressLayout = findViewById(R.id.rl_order_detail_virtual_goods);
    reminderText = findViewById(R.id.tv_order_detail_reminder);
    reminderLayout = findViewById(R.id.ll_order_detail_reminder);
    orderNoText = findViewById(R.id.tv_order_detail_order_no);
    orderTimeText = findViewById(R.id.tv_order_detail_order_time);
    copyOrderNoButton = findViewById(R.id.tv_order_detail_copy_order_no);
    goodsRecyclerView = findViewById(R.id.rv_order_detail_pay_detail);
    // Nested scrolling is turned off so this list does not start a scroll of its own and moves
    // with its parent.
    goodsRecyclerView.setNestedScrollingEnabled(false);

    LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    goodsRecyclerView.setLayoutManager(goodsLayoutManager);

    // The adapter starts with a null list, which getItemCount treats as zero rows until the first
    // result fills it.
    payDetailAdapter = new PayDetailAdapter();
    goodsRecyclerView.setAdapter(payDetailAdapter);

    payStatusText = findViewById(R.id.tv_order_detail_pay_status);
    totalPayText = findViewById(R.id.tv_order_detail_total_pay);
    payTimeLayout = findViewById(R.id.constraint_layout_order_detail_pay_time);
    payTypeText = findViewById(R.id.tv_order_detail_pay_type);
    payTimeText = findViewById(R.id.tv_order_detail_pay_time);
    shopListRecyclerView = findViewById(R.id.rv_order_detail_shop_list);
    shopListRecyclerView.setNestedScrollingEnabled(false);

    LinearLayoutManager itemLayoutManager =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    shopListRecyclerView.setLayoutManager(itemLayoutManager);
    // Rows are filled by the flattening in the order observer below; each row's item type selects
    // its layout and binder.
    itemAdapter = new OrderItemAdapter();
    shopListRecyclerView.setAdapter(itemAdapter);

    actionLayout = findViewById(R.id.constraint_layout_order_detail_action);
    primaryActionButton = findViewById(R.id.atv_order_detail_primary_button);
    secondaryActionButton = findViewById(R.id.atv_order_detail_secondary_button);
    singleActionButton = findViewById(R.id.atv_order_detail_single_button);
    usePointsText = findViewById(R.id.atv_order_detail_use_points);
    memberLevelLayout = findViewById(R.id.lcl_order_detail_member_level);
    calculatedAmountText = findViewById(R.id.tv_order_detail_calculated_amount);
    worthLayout = findViewById(R.id.rl_order_detail_worth);
    worthValueText = findViewById(R.id.atv_order_detail_worth_value);
    strideLayout = findViewById(R.id.ll_order_detail_stride);

    // ViewModelProviders.of(this) scopes both view models to this activity, so they and their
    // LiveData outlive a configuration change.
    orderViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
    payViewModel = ViewModelProviders.of(this).get(PreparePayViewModel.class);

    // Runs for every order result, including each reload, and rebuilds the screen from that one
    // bean.
    orderViewModel.orderDetailLiveData.observe(this, orderDetailBean -> {
      // Hides the loader shown by loadOrderDetail or by the cancel and confirm actions whose
      // success leads to a reload.
      hideCommonLoading();
      orderDetail = orderDetailBean;

      statusNameText.setText(orderDetailBean.getApiStatusName());

      // Stored before the goods list is rebuilt, because binding shop rows reads it.
      apiStatusCode = orderDetailBean.getApiStatusCode();
      //未付款
      statusLayout.setVisibility(View.VISIBLE);
      // The status code chooses the banner colour and the extra banner content: 10 starts the
      // countdown from getCountdown, while 30, 200 and 40 share the same orange and 50 and 110 use
      // their own colours.
      if (apiStatusCode == 10) {
        statusLayout.setBackgroundColor(0xFFFF9238);
        countdownHintText.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.start(orderDetailBean.getCountdown());

      } else if (apiStatusCode == 30) {
        statusLayout.setBackgroundColor(0xFFFF9238);
        // For marketing type 14 with a positive pre-delivery time, the time is taken as seconds
        // and multiplied by 1000 for formatDate, so a value of 86400 becomes 86400000 ms before
        // formatting as month and day.
        if (orderDetailBean.getMarketingType() == 14 && orderDetailBean.getPreDeliveryTime() > 0L) {
          countdownHintText.setText(getString(R.string.string_detail_rob_warehouse, ServiceFactory.formatDate(orderDetailBean.getPreDeliveryTime() * 1000L, "MM月dd日")));
          countdownHintText.setVisibility(View.VISIBLE);
        }
      } else if (apiStatusCode == 200) {
        statusLayout.setBackgroundColor(0xFFFF9238);
        //已发货
      } else if (apiStatusCode == 40) {
        statusLayout.setBackgroundColor(0xFFFF9238);
        // Only a non-empty express description makes the banner clickable and shows the express
        // rows; without it the banner has no click action set here.
        if (orderDetailBean.getExpressInfo() != null && !TextUtils.isEmpty(orderDetailBean.getExpressInfo().getExpressDesc())) {
          statusLayout.setOnClickListener(v -> {
            // A package number of 2 opens the logistics list for the order, 1 opens one package's
            // detail with its package number, and any other value makes the click do nothing.
            if (orderDetailBean.getDeliveryPackageNumber() == 2) {
              ARouter.getInstance()
                  .build("/view/logistics")
                  .withString("logistics_ono", orderDetailBean.getOno())
                  .withString("logistics_osl_seq", orderDetailBean.getOslSeq())
                  .navigation();
            } else if (orderDetailBean.getDeliveryPackageNumber() == 1) {
              ARouter.getInstance()
                  .build("/view/logisticsDetail")
                  .withString("logistics_ono", orderDetailBean.getOno())
                  .withString("logistics_osl_seq", orderDetailBean.getOslSeq())
                  .withString("logistics_package_no", orderDetailBean.getPackageNo())
                  .navigation();
            }
          });
          expressDescText.setVisibility(View.VISIBLE);
          expressDescText.setText(orderDetailBean.getExpressInfo().getExpressDesc());
          expressIcon.setVisibility(View.VISIBLE);
          expressTimeText.setVisibility(View.VISIBLE);
          // The update time is in seconds, so it is multiplied by 1000 to get the milliseconds
          // formatDate is given.
          String date =
              ServiceFactory.formatDate(orderDetailBean.getExpressInfo().getUpdateTime() * 1000L,
                  "yyyy.MM.dd   HH:mm:ss");
          expressTimeText.setText(date);
        }


        //已签收
      } else if (apiStatusCode == 50) {
        // Same express handling as status 40, but the banner uses the green colour.
        statusLayout.setBackgroundColor(0xFF79B059);
        if (orderDetailBean.getExpressInfo() != null && !TextUtils.isEmpty(orderDetailBean.getExpressInfo().getExpressDesc())) {
          statusLayout.setOnClickListener(v -> {
            if (orderDetailBean.getDeliveryPackageNumber() == 2) {
              ARouter.getInstance()
                  .build("/view/logistics")
                  .withString("logistics_ono", orderDetailBean.getOno())
                  .withString("logistics_osl_seq", orderDetailBean.getOslSeq())
                  .navigation();
            } else if (orderDetailBean.getDeliveryPackageNumber() == 1) {
              ARouter.getInstance()
                  .build("/view/logisticsDetail")
                  .withString("logistics_ono", orderDetailBean.getOno())
                  .withString("logistics_osl_seq", orderDetailBean.getOslSeq())
                  .withString("logistics_package_no", orderDetailBean.getPackageNo())
                  .navigation();
            }
          });
          expressDescText.setVisibility(View.VISIBLE);
          expressDescText.setText(orderDetailBean.getExpressInfo().getExpressDesc());
          expressIcon.setVisibility(View.VISIBLE);
          expressTimeText.setVisibility(View.VISIBLE);

          String date =
              ServiceFactory.formatDate(orderDetailBean.getExpressInfo().getUpdateTime() * 1000L,
                  "yyyy.MM.dd   HH:mm:ss");
          expressTimeText.setText(date);
        }

        //已取消
      } else if (apiStatusCode == 110) {
        // Cancelled orders hide both countdown views that status 10 may have shown.
        statusLayout.setBackgroundColor(0xFFFF6363);
        countdownHintText.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
      }

      // 处理收货人
      bindAddress(orderDetailBean);

      // 补发订单
      if (orderDetailBean.getIsResend() == 1) {
        resendIcon.setVisibility(View.VISIBLE);
      } else {
        resendIcon.setVisibility(View.GONE);
      }

      //订单号和下单时间
      if (!TextUtils.isEmpty(orderDetailBean.getOslSeq())) {
        orderNoText.setText(orderDetailBean.getOslSeq());
      } else {
        orderNoText.setText(orderDetailBean.getOno());
      }

      String orderTime =
          ServiceFactory.formatDate(orderDetailBean.getOrderTime() * 1000L, "yyyy.MM.dd   HH:mm:ss");
      orderTimeText.setText(orderTime);

      copyOrderNoButton.setOnClickListener(v -> {
        if (!TextUtils.isEmpty(orderDetailBean.getOslSeq())) {
          ServiceFactory.copyToClipboard(orderDetailBean.getOslSeq(), this);
        } else {
          ServiceFactory.copyToClipboard(orderDetailBean.getOno(), this);
        }
        showMessage(getString(R.string.string_detail_copy_origin_ono_success));
      });

      //商品信息
      List<OrderDetailBean.ShopListBean> shopList = orderDetailBean.getShopList();
      List<ShopListItemBean> list = new ArrayList<>();

      if (shopList != null) {
        for (OrderDetailBean.ShopListBean shopListBeanItem : shopList) {
          ShopListItemBean itemBean = new ShopListItemBean();
          itemBean.setItemType(0);
          itemBean.setShopName(shopListBeanItem.getShopName());
          list.add(itemBean);
          //赠品
          List<OrderDetailBean.ShopListBean.GiftListBean> giftListBeans =
              shopListBeanItem.getGiftList();
          // The separator row is added only when the shop has at least one gift, so shops without
          // gifts go straight from title to goods.
          if (giftListBeans != null && giftListBeans.size() > 0) {
            for (OrderDetailBean.ShopListBean.GiftListBean giftListBeanItem : giftListBeans) {
              //处理赠品
              ShopListItemBean giftItem = new ShopListItemBean();
              giftItem.setItemType(4);
              giftItem.setOiSeq(giftListBeanItem.getOiSeq());
              // Marketing type and creator flag come from the order, not the gift, because the
              // item binder reads them per row to pick and fill the return button.
              giftItem.setMarketingType(orderDetailBean.getMarketingType());
              giftItem.setSkuId(giftListBeanItem.getSkuId());
              giftItem.setIsCreator(orderDetailBean.getIsCreator());
              giftItem.setSpuId(giftListBeanItem.getSpuId());
              giftItem.setPicUrl(giftListBeanItem.getPicUrl());
              giftItem.setGoodsName(giftListBeanItem.getGoodsName());
              giftItem.setIsSelfSupport(giftListBeanItem.getIsSelfSupport());
              giftItem.setPrice(giftListBeanItem.getGiftPrice());
              giftItem.setQty(giftListBeanItem.getQty());
              giftItem.setKind(giftListBeanItem.getKind());
              giftItem.setCombineSkuId(giftListBeanItem.getCombineSkuId());
              giftItem.setCombineSpuId(giftListBeanItem.getCombineSpuId());
              giftItem.setReturnStatus(giftListBeanItem.getReturnStatus());
              giftItem.setReturnStatusName(giftListBeanItem.getReturnStatusName());
              giftItem.setRoSeq(giftListBeanItem.getRoSeq());
              giftItem.setApplyId(giftListBeanItem.getApplyId());
              giftItem.setActivityId(giftListBeanItem.getActivityId());
              giftItem.setActivityType(giftListBeanItem.getActivityType());
              giftItem.setCornerImg(giftListBeanItem.getCornerImg());
              // Only the first tag of the list is kept for display.
              if (giftListBeanItem.getGoodsTag() != null
                  && giftListBeanItem.getGoodsTag().size() > 0) {
                giftItem.setGoodsTag(giftListBeanItem.getGoodsTag().get(0).getTag());
              }

              // Each spec value is followed by a space, so "Red" and "XL" give "Red XL " and no
              // specs give an empty string, which the binder treats as no spec.
              StringBuilder specBuilder = new StringBuilder();
              List<OrderDetailBean.ShopListBean.GiftListBean.SkuSpecBean> skuSpecBeanList =
                  giftListBeanItem.getSkuSpec();
              if (skuSpecBeanList != null) {
                for (OrderDetailBean.ShopListBean.GiftListBean.SkuSpecBean specBean : skuSpecBeanList) {
                  specBuilder.append(specBean.getSpecValue()).append(" ");
                }
              }

              giftItem.setSkuSpec(specBuilder.toString());
              list.add(giftItem);
            }

            ShopListItemBean shopListItemBean = new ShopListItemBean();
            shopListItemBean.setItemType(5);
            list.add(shopListItemBean);
          }

          //商品
          List<OrderDetailBean.ShopListBean.NewItemListBean> newItemListBeans =
              shopListBeanItem.getNewitemList();
          if (newItemListBeans != null) {
            for (OrderDetailBean.ShopListBean.NewItemListBean newItemListBeanItem : newItemListBeans) {

              //处理套装商品集合中的标题
              ShopListItemBean suitTitleItem = new ShopListItemBean();
              suitTitleItem.setIsCreator(orderDetailBean.getIsCreator());
              suitTitleItem.setItemType(1);
              suitTitleItem.setGoodsImage(newItemListBeanItem.getGoodsImage());
              suitTitleItem.setGoodsName(newItemListBeanItem.getGoodsName());
              suitTitleItem.setGoodsType(newItemListBeanItem.getGoodsType());
              suitTitleItem.setGoodsPrice(newItemListBeanItem.getGoodsPrice());
              suitTitleItem.setCombineSnapshot(newItemListBeanItem.getCombineSnapshot());
              if (newItemListBeanItem.getGoodsTag() != null && newItemListBeanItem.getGoodsTag().size() > 0) {
                suitTitleItem.setGoodsTag(newItemListBeanItem.getGoodsTag().get(0).getTag());
              }

              List<OrderDetailBean.ShopListBean.NewItemListBean.ItemListBean> referItemList =
                  newItemListBeanItem.getItemList();
              // The title row borrows moq and activity type from the first sub-item, since the
              // suit title binder shows the minimum-quantity label from them.
              if (referItemList != null && referItemList.size() > 0) {
                suitTitleItem.setMoq(referItemList.get(0).getMoq());
                suitTitleItem.setActivityType(referItemList.get(0).getActivityType());
              }
              list.add(suitTitleItem);

              //处理套装商品集合
              List<OrderDetailBean.ShopListBean.NewItemListBean.ItemListBean> itemListBeans =
                  newItemListBeanItem.getItemList();
              if (itemListBeans != null) {
                for (OrderDetailBean.ShopListBean.NewItemListBean.ItemListBean itemListBeanItem : itemListBeans) {
                  ShopListItemBean suitItem = new ShopListItemBean();
                  suitItem.setItemType(3);
                  suitItem.setOiSeq(itemListBeanItem.getOiSeq());
                  suitItem.setMarketingType(orderDetailBean.getMarketingType());
                  suitItem.setSkuId(itemListBeanItem.getSkuId());
                  suitItem.setIsCreator(orderDetailBean.getIsCreator());
                  suitItem.setSpuId(itemListBeanItem.getSpuId());
                  suitItem.setPicUrl(itemListBeanItem.getPicUrl());
                  suitItem.setGoodsName(itemListBeanItem.getGoodsName());
                  suitItem.setIsSelfSupport(itemListBeanItem.getIsSelfSupport());
                  suitItem.setPrice(itemListBeanItem.getPrice());
                  suitItem.setQty(itemListBeanItem.getQty());
                  suitItem.setKind(itemListBeanItem.getKind());
                  suitItem.setCombineSkuId(itemListBeanItem.getCombineSkuId());
                  suitItem.setCombineSpuId(itemListBeanItem.getCombineSpuId());
                  suitItem.setReturnStatus(itemListBeanItem.getReturnStatus());
                  suitItem.setReturnStatusName(itemListBeanItem.getReturnStatusName());
                  suitItem.setRoSeq(itemListBeanItem.getRoSeq());
                  suitItem.setApplyId(itemListBeanItem.getApplyId());
                  suitItem.setActivityId(itemListBeanItem.getActivityId());
                  suitItem.setActivityType(itemListBeanItem.getActivityType());
                  suitItem.setCornerImg(itemListBeanItem.getCornerImg());
                  suitItem.setMoq(itemListBeanItem.getMoq());

                  if (itemListBeanItem.getGoodsTag() != null
                      && itemListBeanItem.getGoodsTag().size() > 0) {
                    suitItem.setGoodsTag(itemListBeanItem.getGoodsTag().get(0).getTag());
                  }

                  StringBuilder specBuilder = new StringBuilder();
                  List<OrderDetailBean.ShopListBean.NewItemListBean.ItemListBean.SkuSpecBean> skuSpecBeanList =
                      itemListBeanItem.getSkuSpec();
                  if (skuSpecBeanList != null) {
                    for (OrderDetailBean.ShopListBean.NewItemListBean.ItemListBean.SkuSpecBean specBean : skuSpecBeanList) {
                      specBuilder.append(specBean.getSpecValue()).append(" ");
                    }
                  }
                  suitItem.setSkuSpec(specBuilder.toString());
                  list.add(suitItem);
                }
              }

            }
          }
        }
      }

      // The list is replaced as a whole and the adapter redrawn in full, so a reload never keeps
      // rows from the previous order.
      itemAdapter.items = list;
      itemAdapter.notifyDataSetChanged();

      // The adapter keeps the bean's own list, which may be null and then shows no rows.
      payDetailAdapter.payDetails = orderDetailBean.getPayDetail();
      payDetailAdapter.notifyDataSetChanged();

      // A pay time of zero is read as unpaid; any other value is shown as paid.
      if (orderDetailBean.getPayTime() == 0L) {
        payStatusText.setText(getString(R.string.string_detail_unpay_status));
      } else {
        payStatusText.setText(getString(R.string.string_detail_payed_status));
      }
      totalPayText.setText(orderDetailBean.getTotalPay());

      usePointsText.setText(String.valueOf(orderDetailBean.getUsePayPointsAmount()));

      // 会员折合金额
      int level = UserManager.getInstance().getUserInfo(this).getLevel();
      if (level >= 3) {
        memberLevelLayout.setVisibility(View.VISIBLE);
        calculatedAmountText.setText(
            getString(R.string.string_detail_vip_sell_mode, orderDetailBean.getCalculatedAmount()));

        if (level >= 4) {
          worthLayout.setVisibility(View.VISIBLE);
          worthValueText.setText(String.valueOf(orderDetailBean.getWorthValue()));
        } else {
          worthLayout.setVisibility(View.GONE);
        }

      } else {
        memberLevelLayout.setVisibility(View.GONE);
      }

      // The pay time row is only made visible here, when the order has a positive pay time, with
      // the time converted from seconds to milliseconds.
      if (orderDetailBean.getPayTime() > 0L) {
        payTimeLayout.setVisibility(View.VISIBLE);
        payTypeText.setText(orderDetailBean.getPayTypeName());
        payTimeText.setText(
            ServiceFactory.formatDate(orderDetailBean.getPayTime() * 1000L, "yyyy.MM.dd   HH:mm:ss"));
      }

      // Chooses the bottom buttons by status: 10 gets cancel and repay, 30 and 50 show a single
      // after-sale button only when return status is 1, 40 shows after-sale plus confirm receipt
      // or confirm receipt alone, and 110 hides the area. Other codes leave the area as it was.
      int statusCode = orderDetailBean.getApiStatusCode();
      if (statusCode == /*待支付*/ 10) {
        // 待支付
        showCancelButtons();
      } else if (statusCode == /*待发货*/ 30 || statusCode == /*已签收*/ 50) {
        actionLayout.setVisibility(View.GONE);
        if (orderDetailBean.getReturnStatus() == 1) {
          actionLayout.setVisibility(View.VISIBLE);
          primaryActionButton.setVisibility(View.GONE);
          secondaryActionButton.setVisibility(View.GONE);
          singleActionButton.setVisibility(View.VISIBLE);
          singleActionButton.setText(getString(R.string.string_detail_apply_after_market));
          singleActionButton.setTextColor(0xFFE74D4D);
          // The single button is restyled here because the status 40 path gives it a different
          // background and white text.
          singleActionButton.setBackgroundResource(R.drawable.background_white_round_frame_ignore_radius_5);

          singleActionButton.setOnClickListener(v -> {
            // Order-level after-sale entry passes source 0 with the order's oslSeq, whereas item
            // rows pass 1 together with the item's oiSeq and quantity.
            RxHelper.build("/view/selectAfterMarketType", "after_sale_source",
                0)
                .withString("osl_seq", orderDetailBean.getOslSeq())
                .navigation();
          });
        }
      } else if (/*已发货*/statusCode == 40) {
        // 已发货
        if (orderDetail.getReturnStatus() == 1) {
          // 显示“确认收货”and“退换货”
          actionLayout.setVisibility(View.VISIBLE);
          primaryActionButton.setVisibility(View.VISIBLE);
          secondaryActionButton.setVisibility(View.VISIBLE);
          singleActionButton.setVisibility(View.GONE);

          primaryActionButton.setText(getString(R.string.string_detail_apply_after_market));
          secondaryActionButton.setText(getString(R.string.string_detail_confirm_receipt));

          // Reads orderDetail at click time, so it uses whatever order was loaded last rather than
          // the bean captured by this observer call.
          primaryActionButton.setOnClickListener(v -> RxHelper.build("/view/selectAfterMarketType", "after_sale_source", 0)
              .withString("osl_seq", orderDetail.getOslSeq())
              .navigation());
          secondaryActionButton.setOnClickListener(v -> showConfirmReceiptDialog());
        } else {
          // 显示单操作按钮
          actionLayout.setVisibility(View.VISIBLE);
          primaryActionButton.setVisibility(View.GONE);
          secondaryActionButton.setVisibility(View.GONE);
          singleActionButton.setVisibility(View.VISIBLE);

          singleActionButton.setBackgroundResource(R.drawable.dra_background_order_button);
          singleActionButton.setTextColor(Color.WHITE);
          singleActionButton.setText(getString(R.string.string_detail_confirm_receipt));

          singleActionButton.setOnClickListener(v -> showConfirmReceiptDialog());
        }
      } else if (/*已取消*/apiStatusCode == 110) {
        // 隐藏按钮区域
        actionLayout.setVisibility(View.GONE);
      }

      //提醒
      if (!orderDetailBean.getReminder().equals("")) {
        reminderLayout.setVisibility(View.VISIBLE);
        reminderText.setText(orderDetailBean.getReminder());
      }
      if (orderDetailBean.getIsStride() == 1) {
        strideLayout.setVisibility(View.VISIBLE);
      } else {
        strideLayout.setVisibility(View.GONE);
      }
    });
    // Payment results from preparePay are delivered to OrderDetailPayObserver, which holds this
    // activity.
    payViewModel.resultLiveData.observe(this, new OrderDetailPayObserver(this));
    // Fires after repay loads the channel list; the dialog view and its rows are created only when
    // optionDialog is still null, and every call ends by showing the dialog.
    orderViewModel.payListLiveData.observe(this, payListBean -> {
      hideCommonLoading();
      if (null == optionDialog) {
        View view =
            LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.pay_list, null, false);
        LinearLayoutCompat listLayout = view.findViewById(R.id.pay_list);
        IconFontTextView closeButton = view.findViewById(R.id.btn_pay_list_close);

        // Closing reads the field at click time, which is set a few lines below before the dialog
        // can be shown.
        closeButton.setOnClickListener(v -> optionDialog.dismiss());
        // With a null or empty channel list no rows are added and the dialog shows only its close
        // button.
        if (payListBean.getList() != null && payListBean.getList().size() > 0) {
          listLayout.removeAllViews();
          for (int i = 0; i < payListBean.getList().size(); i++) {
            View itemView = LayoutInflater.from(OrderDetailActivity.this)
                .inflate(R.layout.pay_list_item, null);
            // The title view is cast to IconFontTextView before being held as a TextView, so the
            // row layout must use that widget for this id.
            TextView itemTitleText =
                (IconFontTextView) itemView.findViewById(R.id.tv_pay_list_item_title);
            TextView itemNameText =
                itemView.findViewById(R.id.tv_pay_list_item_name);
            IconFontTextView itemIcon =
                itemView.findViewById(R.id.itv_pay_list_item_icon);
            RelativeLayout itemBg = itemView.findViewById(R.id.rl_pay_list_item_bg);

            //按支付类型显示标题样式
            if ("13".equals(payListBean.getList().get(i).getPayType())) {
              itemTitleText.setText(this.getString(R.string.string_checkout_wechat_pay));
              itemTitleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else if ("14".equals(payListBean.getList().get(i).getPayType())) {
              itemTitleText.setText(this.getString(R.string.string_checkout_alipay_pay));
              itemTitleText.setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
            }

            itemNameText.setText(payListBean.getList().get(i).getChannelName());
            // Effectively final copy of the loop index so the click lambda can read the same list
            // entry later.
            int finalI1 = i;
            itemBg.setOnClickListener(v -> {
              if ("13".equals(payListBean.getList().get(finalI1).getPayType())) {
                optionDialog.dismiss();
                // The flag is set before the request so that onResume reports the outcome if the
                // user returns without a result; the error callback clears it again.
                awaitingPayResult = true;
                showCommonLoading();
                payViewModel.preparePay(13, orderNo, "", (error, uniqueCode, message) -> {
                  awaitingPayResult = false;
                  hideCommonLoading();
                  showMessage(message);
                });
              } else if ("14".equals(payListBean.getList().get(finalI1).getPayType())) {
                optionDialog.dismiss();
                showCommonLoading();
                // Unlike type 13, this path leaves awaitingPayResult untouched, so onResume does
                // not report it.
                payViewModel.preparePay(14, orderNo, "", (error, uniqueCode, message) -> {
                  hideCommonLoading();
                  showMessage(message);
                });
              }
            });
            listLayout.addView(itemView);
          }
        }
        optionDialog =
            new LotteryDialog(OrderDetailActivity.this);
        optionDialog.setContentView(view);
      }
      optionDialog.show();
    });

    // First load; the result reaches the observer registered above, which hides the loader.
    loadOrderDetail();

    // 监听 售后模块 事件
    LiveEventBus.get()
        .with("after_market_event_bus_key", String.class)
        .observe(this, s -> loadOrderDetail());

    // Events on key_finish go to OrderDetailMessageObserver, which holds this activity.
    LiveEventBus.get().with("key_finish", String.class).observe(this, new OrderDetailMessageObserver(this));
  }

  /**
   * Request code 10000 is the one bindAddress uses to open the address editor; any result with
   * data is accepted whatever its result code. The returned address is written into the loaded
   * consignee in place and the address block is rebound without refetching the order, which
   * assumes orderDetail and its consignee are non-null.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 10000 && data != null) {
      MyAddressBean.AddressListBean address =
          (MyAddressBean.AddressListBean) data.getSerializableExtra(
              "edit_address_bean_key");

      OrderDetailBean.ConsigneeBean consigneeBean = orderDetail.getConsignee();
      consigneeBean.setName(address.getName());
      consigneeBean.setMobile(address.getMobile());
      consigneeBean.setAddress(address.getAddress());
      consigneeBean.setProvinceId(address.getProvinceId());
      consigneeBean.setProvinceName(address.getProvinceName());
      consigneeBean.setCityId(address.getCityId());
      consigneeBean.setCityName(address.getCityName());
      consigneeBean.setDistrictId(address.getDistrictId());
      consigneeBean.setDistrictName(address.getDistricName());
      consigneeBean.setStreetId(address.getStreetId());
      consigneeBean.setStreetName(address.getStreetName());

      bindAddress(orderDetail);
    }
  }

  /**
   * For the back key, navigation to main or finish happens first, and the event is still passed on
   * to super, which keeps the default back handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (needToMain) {
        RxHelper.navigate("/view/main");
      } else {
        finish();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Reaching onResume while a type 13 payment is still flagged is reported as a non-success result
   * through handlePayResult.
   */
  @Override public void onResume() {
    super.onResume();
    if (awaitingPayResult) {
      handlePayResult("");
    }
  }

  /**
   * Shows the two-button layout for an unpaid order: the primary button cancels and the secondary
   * one repays.
   */
  public final void showCancelButtons() {
    actionLayout.setVisibility(View.VISIBLE);
    primaryActionButton.setVisibility(View.VISIBLE);
    secondaryActionButton.setVisibility(View.VISIBLE);
    singleActionButton.setVisibility(View.GONE);

    primaryActionButton.setText(getString(R.string.string_detail_cancel_order));
    secondaryActionButton.setText(getString(R.string.string_checkout_repay));

    // 取消订单
    primaryActionButton.setOnClickListener(v -> {
      ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
      builder.title = "确认取消订单？";
      builder.cancelMsg = getString(R.string.string_detail_cancel_order);
      builder.confirmMsg = "放弃";
      // The dialog's cancel button carries the cancel-order text and runs the cancellation in
      // onCancel; the confirm button labelled "放弃" does nothing in onConfirm.
      builder.listener = new ConfirmDialogListener() {
        @Override public void onCancel() {
          showCommonLoading();
          // Failure only shows the message; success notifies listeners on goodsDetailSoleKey when
          // one was passed in and then reloads, and the reload's result hides the loader.
          orderViewModel.cancelOrder(orderNo, (error, uniqueCode, message) -> {
            showMessage(message);
          }, () -> {
            if (!TextUtils.isEmpty(goodsDetailSoleKey)) {
              LiveEventBus.get().with(goodsDetailSoleKey).post(goodsDetailSoleKey);
            }
            reloadOrder(OrderDetailActivity.this);
          });
        }

        @Override public void onConfirm() {
        }
      };
      builder.show(getSupportFragmentManager());
    });

    // 重新支付
    secondaryActionButton.setOnClickListener(v -> {
      showCommonLoading();
      // The channel list arrives through payListLiveData, whose observer builds and shows the
      // dialog; this callback only handles failure. It reads orderDetail, so repay needs a loaded
      // order.
      orderViewModel.loadPayList(orderNo, orderDetail.getIsStride(), (error, uniqueCode, message) -> {
        hideCommonLoading();
        showMessage(message);
      });
    });
  }

  /**
   * Receipt confirmation runs from onCancel. It signs with the oslSeq from the launching intent,
   * or the loaded order's when the intent has none, and reloads on success.
   */
  public final void showConfirmReceiptDialog() {
    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
    builder.title = getString(R.string.string_detail_have_you_received_product);
    builder.cancelMsg = getString(R.string.string_detail_confirm_receipt_sure);
    builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
    builder.listener = new ConfirmDialogListener() {
      @Override public void onCancel() {
        showCommonLoading();
        orderViewModel.confirmSign(TextUtils.isEmpty(oslSeq) ? orderDetail.getOslSeq() : oslSeq, ((error, uniqueCode, message) -> {
          showMessage(message);
        }), () -> reloadOrder(OrderDetailActivity.this));
      }

      @Override public void onConfirm() {
      }
    };
    builder.show(getSupportFragmentManager());
  }

  /**
   * Sends both ids from the intent; the loader is hidden either by the order observer on success
   * or by this callback on failure.
   */
  public final void loadOrderDetail() {
    OrderDetailForm orderDetailForm = new OrderDetailForm();
    orderDetailForm.setOno(orderNo);
    orderDetailForm.setOslSeq(oslSeq);
    showCommonLoading();
    orderViewModel.loadOrderDetail(orderDetailForm, (error, uniqueCode, message) -> {
      hideCommonLoading();
      showMessage(message);
    });
  }

  /**
   * The bar from the factory is cast to NormalTitleBar and titled from getTitleResId; its left
   * icon follows the same rule as the back key, going to main when needToMain is set and finishing
   * otherwise.
   */
  @Override public View createTitleBar(TitleBarFactory factory) {
    NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
    String title = getResources().getString(getTitleResId());
    titleBar.label.setText(title);
    titleBar.leftClickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (needToMain) {
          RxHelper.navigate("/view/main");
        } else {
          finish();
        }
      }
    };
    titleBar.leftIcon.setOnClickListener(titleBar.leftClickListener);
    return titleBar.rootView;
  }

  /**
   * Order type 6 shows only the virtual-goods block and returns early; every other type shows the
   * address block and fills it from the consignee.
   */
  public final void bindAddress(OrderDetailBean bean) {
    if (bean.getOrderType() == 6) {
      virtualAddressLayout.setVisibility(View.VISIBLE);
      addressLayout.setVisibility(View.GONE);
      return;
    }

    virtualAddressLayout.setVisibility(View.GONE);
    addressLayout.setVisibility(View.VISIBLE);

    OrderDetailBean.ConsigneeBean consigneeBean = bean.getConsignee();

    // A null consignee leaves the block visible with whatever text and edit button state it had
    // before.
    if (consigneeBean == null) {
      return;
    }

    consigneeNameText.setText(consigneeBean.getName());
    consigneeMobileText.setText(consigneeBean.getMobile());
    // Parts are joined with no separator, so province "A", city "B", district "C", street "D" and
    // address "E" give "ABCDE"; a null part is written as "null".
    String str =
        consigneeBean.getProvinceName() + consigneeBean.getCityName() + consigneeBean.getDistrictName()
            + consigneeBean.getStreetName() + consigneeBean.getAddress();
    consigneeAddressText.setText(str);

    // Only when isModifyAddr is 1 is the edit button shown; it opens the address editor with a
    // copy of the consignee plus the order's oslSeq, and the edited address returns through
    // onActivityResult under request code 10000.
    if (consigneeBean.getIsModifyAddr() == 1) {
      MyAddressBean.AddressListBean addressEntity = new MyAddressBean.AddressListBean();
      addressEntity.setName(consigneeBean.getName());
      addressEntity.setMobile(consigneeBean.getMobile());
      addressEntity.setAddress(consigneeBean.getAddress());
      addressEntity.setProvinceId(consigneeBean.getProvinceId());
      addressEntity.setProvinceName(consigneeBean.getProvinceName());
      addressEntity.setCityId(consigneeBean.getCityId());
      addressEntity.setCityName(consigneeBean.getCityName());
      addressEntity.setDistrictId(consigneeBean.getDistrictId());
      addressEntity.setDistricName(consigneeBean.getDistrictName());
      addressEntity.setStreetId(consigneeBean.getStreetId());
      addressEntity.setStreetName(consigneeBean.getStreetName());
      addressEntity.setOslSeq(bean.getOslSeq());

      editAddressButton.setVisibility(View.VISIBLE);
      editAddressButton.setOnClickListener(v -> ARouter.getInstance()
          .build("/view/addAddress")
          .withSerializable("edit_address_bean_key", addressEntity)
          .withInt("jump_resource", 1)
          .navigation(OrderDetailActivity.this, 10000));
    } else {
      editAddressButton.setVisibility(View.GONE);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override public int getTitleResId() {
    return R.string.string_order_management_top_title_detail;
  }

  /**
   * Renders the flattened rows by item type: 0 shop title, 1 suit title, 2 buyer memo, 3 suit
   * item, 4 gift and 5 separator, each with its own layout; types 3 and 4 share bindGoodsItem.
   */
  public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ShopListItemBean> items;

    /**
     * Any type other than "suit" is treated as a gift. Suit items show a tagged name, price, spec,
     * combine link and minimum quantity; gifts show a gift tag and a struck-through price. Both
     * then load images, quantity and the return or group button.
     */
    public final void bindGoodsItem(ShopListItemBean item, RecyclerView.ViewHolder holder, String type) {
      GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
      if (type.equals("suit")) {
        goodsViewHolder.divider.setVisibility(View.GONE);
        // The stride tag takes priority over the self-support tag, and a name with neither is
        // shown as plain text.
        if (orderDetail.getIsStride() == 1) {
          goodsViewHolder.goodsNameText.setContentAndTag(item.getGoodsName(),
                  OrderDetailActivity.this.getResources().getString(R.string.string_keji));
        } else if (item.getIsSelfSupport() == 1) {
          goodsViewHolder.goodsNameText.setContentAndTag(item.getGoodsName(), "自营");
        } else {
          goodsViewHolder.goodsNameText.setText(item.getGoodsName());
        }

        // Kind 2 hides both the price and the minimum-quantity label; other kinds show the price
        // and show the label only for seckill items with a positive moq, for example moq 3 gives
        // "3件起购".
        if (item.getKind() == 2) {
          goodsViewHolder.priceLabel.setVisibility(View.GONE);
          goodsViewHolder.moqText.setVisibility(View.GONE);
        } else {
          goodsViewHolder.priceLabel.setVisibility(View.VISIBLE);
          if ("seckill".equals(item.getActivityType())) {
            if (item.getMoq() > 0) {
              goodsViewHolder.moqText.setVisibility(View.VISIBLE);
              goodsViewHolder.moqText.setText(item.getMoq() + "件起购");
            } else {
              goodsViewHolder.moqText.setVisibility(View.GONE);
            }
          } else {
            goodsViewHolder.moqText.setVisibility(View.GONE);
          }
        }

        goodsViewHolder.priceLabel.setText(
            OrderDetailActivity.this.getString(R.string.string_detail_price, item.getPrice()));

        // 处理规格
        if (!TextUtils.isEmpty(item.getSkuSpec())) {
          goodsViewHolder.specText.setVisibility(View.VISIBLE);
          goodsViewHolder.specText.setText(
              OrderDetailActivity.this.getString(R.string.string_detail_goods_spec,
                  item.getSkuSpec()));
        } else {
          goodsViewHolder.specText.setVisibility(View.GONE);
        }

        // The combine link appears only when both combine ids are positive, and its click does
        // nothing while the order's sale mode is 9.
        if (item.getCombineSkuId() > 0L && item.getCombineSpuId() > 0L) {
          goodsViewHolder.combineLayout.setVisibility(View.VISIBLE);
          goodsViewHolder.combineLayout.setOnClickListener(v -> {
            if (orderDetail.getSaleMode() != 9) {
              openGoodsDetail(item.getCombineSpuId(), item.getCombineSkuId(), item.getActivityType(), item.getActivityId());
            }
          });
        } else {
          goodsViewHolder.combineLayout.setVisibility(View.GONE);
        }
      } else {
        goodsViewHolder.divider.setVisibility(View.VISIBLE);
        goodsViewHolder.goodsNameText.setContentAndTagGift(item.getGoodsName(), "赠品");
        goodsViewHolder.priceLabel.setVisibility(View.VISIBLE);
        goodsViewHolder.priceLabel.setText(
            OrderDetailActivity.this.getString(R.string.string_detail_price, item.getPrice()));
        // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing.
        goodsViewHolder.priceLabel.getPaint()
            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      }

      // The main picture always loads from getPicUrl with a transparent placeholder, while the
      // corner image is loaded only when a URL is present and hidden otherwise.
      ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
      imageRequestBuilder.target = goodsViewHolder.goodsPicture;
      imageRequestBuilder.url = item.getPicUrl();
      imageRequestBuilder.placeholder = R.drawable.transparent_bg_image_placeholder;
      imageRequestBuilder.build()
          .submit();
      if (TextUtils.isEmpty(item.getCornerImg())) {
        goodsViewHolder.cornerImage.setVisibility(View.GONE);
      } else {
        goodsViewHolder.cornerImage.setVisibility(View.VISIBLE);
        ImageRequest.ImageRequestBuilder imageRequestBuilder1 =
                new ImageRequest.ImageRequestBuilder();
        imageRequestBuilder1.target = goodsViewHolder.cornerImage;
        imageRequestBuilder1.url = item.getCornerImg();
        imageRequestBuilder1.build().submit();
      }
      // The tag view is only made visible here, when the row has a non-empty tag.
      if (!TextUtils.isEmpty(item.getGoodsTag())) {
        goodsViewHolder.goodsTagText.setVisibility(View.VISIBLE);
        goodsViewHolder.goodsTagText.setText(item.getGoodsTag());
      }
      goodsViewHolder.qtyText.setText(
          OrderDetailActivity.this.getString(R.string.string_detail_goods_qty, item.getQty()));

      // Marketing type 12 rows put the return state on marketingReturnButton, which frees
      // returnButton for the group-order button set further down.
      TextView returnButton = goodsViewHolder.returnButton;

      if (item.getMarketingType() == 12) {
        returnButton = goodsViewHolder.marketingReturnButton;
      }
      // Return status 0 hides the button, 1 offers an item-level after-sale request, 2 and 3 open
      // the existing after-sale record by roSeq with different labels, and any other value leaves
      // the button as it was.
      if (item.getReturnStatus() == 0) {
        returnButton.setVisibility(View.GONE);
      } else if (item.getReturnStatus() == 1) {
        // 申请售后
        returnButton.setVisibility(View.VISIBLE);
        returnButton.setText(R.string.string_detail_apply_after_market);
        returnButton.setOnClickListener(v -> RxHelper.build("/view/selectAfterMarketType", "after_sale_source", 1)
            .withString("goods_oi_seq", item.getOiSeq())
            .withInt("goods_qyt", item.getQty())
            .withString("osl_seq", orderDetail.getOslSeq())
            .navigation());
      } else if (item.getReturnStatus() == 2) {
        // 查看售后申请
        returnButton.setVisibility(View.VISIBLE);
        returnButton.setText(R.string.login_about_us_be_tuning);

        returnButton.setOnClickListener(v -> ARouter.getInstance()
            .build("/view/afterMarketDetail")
            .withString("ro_seq", item.getRoSeq())
            .navigation());
      } else if (item.getReturnStatus() == 3) {
        // 查看售后详情
        returnButton.setVisibility(View.VISIBLE);
        returnButton.setText(R.string.login_about_us_processing);

        returnButton.setOnClickListener(v -> ARouter.getInstance()
            .build("/view/afterMarketDetail")
            .withString("ro_seq", item.getRoSeq())
            .navigation());
      }

      // For marketing type 12, returnButton opens the group order detail only when the viewer is
      // the creator and applyId is positive; otherwise it is hidden.
      if (item.getMarketingType() == 12) {
        if (item.getIsCreator() == 1 && item.getApplyId() > 0) {
          goodsViewHolder.returnButton.setVisibility(View.VISIBLE);
          goodsViewHolder.returnButton.setText(getResources().getString(R.string.hw_string_check_group_detail));
          goodsViewHolder.returnButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/view/checkGroupOrder")
                    .withInt("applyId", item.getApplyId())
                    .navigation();
          });
        } else {
          goodsViewHolder.returnButton.setVisibility(View.GONE);
        }
      }

      // With sale mode 9 the row gets no click listener here, so it does not open goods detail.
      if (orderDetail.getSaleMode() != 9) {
        goodsViewHolder.itemView.setOnClickListener(v -> openGoodsDetail(item.getSpuId(), item.getSkuId(), item.getActivityType(), item.getActivityId()));
      }
    }

    /**
     * A null list counts as zero rows, which covers the time before the first order result.
     */
    @Override public int getItemCount() {
      return items == null ? 0 : items.size();
    }

    /**
     * The view type is the row's item type, so onCreateViewHolder must have a case for every type
     * the flattening produces.
     */
    @Override public int getItemViewType(int position) {
      return items.get(position).getItemType();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ShopListItemBean item = items.get(position);
      int viewType = item.getItemType();

      if (viewType == 0) {
        // 店铺数据
        ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
        shopViewHolder.shopNameText.setText(item.getShopName());

        // Every status except 10 shows the contact entry, which opens a chat through
        // UdeskSDKManager with the config built by HwUdeskManager.
        if (apiStatusCode != 10){
          shopViewHolder.contactLayout.setVisibility(View.VISIBLE);
          shopViewHolder.contactLayout.setOnClickListener(v -> UdeskSDKManager.getInstance()
                  .entryChat(OrderDetailActivity.this,HwUdeskManager.getInstance().initUdeskConfigBuilder()
                          .build(), String.valueOf(getUserId2())));
        }else {
          shopViewHolder.contactLayout.setVisibility(View.GONE);
        }
      } else if (1 == viewType) {
        // 商品
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        // Only goods type 2 shows the suit container; any other type hides it and binds nothing
        // else for the row.
        if (item.getGoodsType() == 2) {
          // 套装
          goodsViewHolder.container.setVisibility(View.VISIBLE);

          // getGoodsImage must not be null; only its first image is loaded, and an empty list
          // loads nothing.
          if (item.getGoodsImage().size() != 0) {
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            imageRequestBuilder.target = goodsViewHolder.goodsImage;
            imageRequestBuilder.url = item.getGoodsImage()
                .get(0);
            imageRequestBuilder.placeholder = R.drawable.transparent_bg_image_placeholder;
            imageRequestBuilder.build()
                .submit();
          }
          if (orderDetail.getIsStride() == 1) {
            goodsViewHolder.goodsNameTag.setContentAndTag(item.getGoodsName(),
                    OrderDetailActivity.this.getResources().getString(R.string.string_keji));
          } else if (item.getIsSelfSupport() == 1) {
            goodsViewHolder.goodsNameTag.setContentAndTag(item.getGoodsName(), "自营");
          } else {
            goodsViewHolder.goodsNameTag.setText(item.getGoodsName());
          }

          // The price string is parsed as a float and divided by 100, so it must be numeric; for
          // example "1990" gives 19.9.
          float itemPrice = Float.parseFloat(item.getGoodsPrice()) / 100;
          DecimalFormat fnum = new DecimalFormat("0.00");
          // The float is widened to BigDecimal and formatted with two decimals, so 19.9f, held as
          // about 19.8999996, prints as "19.90".
          BigDecimal bDecimal = new BigDecimal(itemPrice);
          String goodsPrice = fnum.format(bDecimal);
          goodsViewHolder.priceText.setText(getString(R.string.string_detail_price,
                  goodsPrice));

          if (!TextUtils.isEmpty(item.getGoodsTag())) {
            goodsViewHolder.goodsTagText.setVisibility(View.VISIBLE);
            goodsViewHolder.goodsTagText.setText(item.getGoodsTag());
          }
          // The minimum-quantity label shows only for seckill rows with a positive moq and is
          // hidden for every other case, including an empty activity type.
          if (!TextUtils.isEmpty(item.getActivityType())) {
            if (item.getActivityType().equals("seckill")) {
              if (item.getMoq() > 0) {
                goodsViewHolder.moqText.setVisibility(View.VISIBLE);
                goodsViewHolder.moqText.setText(item.getMoq() + "件起购");
              } else {
                goodsViewHolder.moqText.setVisibility(View.GONE);
              }
            } else {
              goodsViewHolder.moqText.setVisibility(View.GONE);
            }
          } else {
            goodsViewHolder.moqText.setVisibility(View.GONE);
          }
        } else {
          goodsViewHolder.container.setVisibility(View.GONE);
        }

      } else if (2 == viewType) {
        // 留言
        MemoViewHolder memoViewHolder = (MemoViewHolder) holder;
        memoViewHolder.memoText.setText(item.getMemMsg());
      } else if (3 == viewType || 4 == viewType) {
        if (3 == viewType) {
          bindGoodsItem(item, holder, "suit");
        } else {
          bindGoodsItem(item, holder, "gift");
        }
      }
    }

    /**
     * Types 1, 3, 4 and 5 all use GoodsViewHolder over different layouts, and any type outside 0
     * to 5 gets null.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
        View view = RxHelper.inflate(parent, R.layout.order_detail_goods_info_shop_title_item,
            parent, false);
        return new ShopViewHolder(view);
      } else if (1 == viewType) {
        View view =
            RxHelper.inflate(parent, R.layout.order_detail_suit_goods_image_item, parent, false);
        return new GoodsViewHolder(view);
      } else if (2 == viewType) {
        View view =
            RxHelper.inflate(parent, R.layout.order_detail_goods_info_buyer_memo_item, parent, false);
        return new MemoViewHolder(view);
      } else if (3 == viewType) {
        View view =
            RxHelper.inflate(parent, R.layout.order_detail_suit_goods_image_goods_item, parent, false);
        return new GoodsViewHolder(view);
      } else if (4 == viewType) {
        View view =
            RxHelper.inflate(parent, R.layout.order_detail_goods_list_item, parent, false);
        return new GoodsViewHolder(view);
      } else if (5 == viewType) {
        View view =
            RxHelper.inflate(parent, R.layout.order_detail_goods_info_split_item, parent, false);
        return new GoodsViewHolder(view);
      }
      return null;
    }

    /**
     * Used for both the row click and the combine link. Long.valueOf throws on a null, empty or
     * non-numeric activity id; the catch swallows it, so such items open nothing.
     */
    public final void openGoodsDetail(long spuId, long skuId, String activityTyoe, String activityId) {
      try {
        ARouter.getInstance()
            .build("/view/goodsDetail")
            .withLong("spu_id", spuId)
            .withLong("sku_id", skuId)
            .withString("activity_type", activityTyoe)
            .withLong("activity_id", Long.valueOf(activityId))
            .navigation();
      } catch (Exception error) {
        // 活动id无法解析等异常时不跳转
      }
    }

    public class MemoViewHolder extends RecyclerView.ViewHolder {

      public AppCompatTextView memoText;

      public MemoViewHolder(View itemView) {
        super(itemView);
        memoText = itemView.findViewById(R.id.atv_order_detail_buyer_memo_text);
      }
    }

    /**
     * Shared by several layouts, so findViewById leaves null every field whose view the inflated
     * layout lacks; each binder touches only the fields its row type's layout provides.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
      public AppCompatImageView goodsImage;//套装图片
      public TagTextView goodsNameTag;//套装名称
      public AppCompatTextView priceText;//套装金额
      public AppCompatTextView qtyText;//商品数量
      public AppCompatTextView goodsTagText;//商品卖点
      public ConstraintLayout container;//装有套装相关控件的容器
      public AppCompatTextView specText;//商品规格
      public RelativeLayout combineLayout;//组合商品布局
      public AppCompatTextView returnButton;//售后按钮
      public AppCompatTextView marketingReturnButton;//营销类型为12时使用的售后按钮
      public TagTextView goodsNameText;//套装赠品商品名称
      public AppCompatImageView goodsPicture;//套装赠品商品图片
      public AppCompatTextView priceLabel;//套装赠品价格
      public AppCompatTextView moqText;
      public View divider;
      public AppCompatImageView cornerImage;

      public GoodsViewHolder(View itemView) {
        super(itemView);
        goodsImage = itemView.findViewById(R.id.aiv_order_detail_give_item_image);
        goodsNameTag = itemView.findViewById(R.id.tg_order_detail_goods_item_name_text);
        priceText = itemView.findViewById(R.id.atv_order_detail_goods_item_price_text);
        AppCompatTextView descText = itemView.findViewById(R.id.atv_order_detail_goods_item_desc);
        qtyText = itemView.findViewById(R.id.atv_order_detail_goods_item_qty_desc);
        goodsTagText = itemView.findViewById(R.id.tv_order_detail_goods_list_item_goods_sell_text);
        container = itemView.findViewById(R.id.constraint_layout_order_detail_suit_goods_info_container);
        specText = itemView.findViewById(R.id.tv_order_detail_suit_goods_info_spec);
        combineLayout = itemView.findViewById(R.id.rl_order_detail_goods_item_combine);
        returnButton = itemView.findViewById(R.id.atv_order_detail_item_return_button);
        marketingReturnButton = itemView.findViewById(R.id.atv_order_detail_item_return_button_refund);
        goodsNameText = itemView.findViewById(R.id.tv_order_detail_suit_goods_info_name);
        goodsPicture = itemView.findViewById(R.id.aiv_order_detail_suit_goods_info_image);
        priceLabel = itemView.findViewById(R.id.atv_order_detail_suit_goods_info_item_price);
        divider = itemView.findViewById(R.id.view_order_detail_split_2);
        moqText = itemView.findViewById(R.id.tv_order_detail_goods_list_item_activity_type);
        cornerImage = itemView.findViewById(R.id.aiv_order_detail_suit_goods_info_corner_image);
      }
    }

    /**
     * Holder for type 0 shop title rows: the shop name and the contact entry that onBindViewHolder
     * shows or hides by status.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {
      public AppCompatTextView shopNameText;
      public RelativeLayout contactLayout;

      public ShopViewHolder(View itemView) {
        super(itemView);
        shopNameText = itemView.findViewById(R.id.atv_order_detail_title_item_shop_name_text);
        contactLayout = itemView.findViewById(R.id.rl_order_detail_title_item_contact_icon);
      }
    }
  }

  /**
   * Shows each pay detail entry as a key and value pair; the order observer assigns payDetails
   * directly and then calls notifyDataSetChanged.
   */
  public class PayDetailAdapter extends RecyclerView.Adapter {
    public List<OrderDetailBean.PayDetailBean> payDetails;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = RxHelper.inflate(parent, R.layout.order_detail_pay_list_item,parent, false);
      return new PayDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PayDetailViewHolder viewHolder = ((PayDetailViewHolder) holder);
      // Guards against a bind arriving while the list is null or empty, in which case the holder
      // keeps its old text.
      if (payDetails == null || payDetails.size() == 0){
        return;
      }

      OrderDetailBean.PayDetailBean payDetailBean = payDetails.get(position);
      viewHolder.keyText.setText(payDetailBean.getKey());
      viewHolder.valueText.setText(payDetailBean.getValue());
    }

    @Override
    public int getItemCount() {
      return payDetails == null ? 0 : payDetails.size();
    }

    /**
     * Holds the two text views of one pay detail row, bound by position from payDetails.
     */
    public class PayDetailViewHolder extends RecyclerView.ViewHolder {
      public AppCompatTextView keyText;
      public AppCompatTextView valueText;

      public PayDetailViewHolder(View itemView) {
        super(itemView);

        keyText = itemView.findViewById(R.id.tv_order_detail_pay_detail_key);
        valueText = itemView.findViewById(R.id.tv_order_detail_pay_detail_value);
      }
    }
  }
}

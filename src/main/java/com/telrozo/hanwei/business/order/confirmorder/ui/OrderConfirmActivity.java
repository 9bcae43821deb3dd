/*
 * Shows the order confirmation screen and turns it into a created order and a payment. Routed
 * extras arrive in public fields, initContent binds views and observers, and refreshOrder asks
 * ConfirmOrderViewModel for a preview. The orderConfirmLiveData observer renders address,
 * identity, items, coupons, credit, pay channels and totals, then sends a coupon match request
 * whose observer may auto-pick a coupon and refresh again. Submit runs a chain of checks and
 * dialogs before createOrder, whose observer opens the pay result page or starts payment.
 * refreshOrder and createOrder read the same mutable selection fields, so the preview and the
 * created order carry the same choices.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.CrossBorderDesDialogFragment;
import com.telrozo.hanwei.business.order.confirmorder.model.AddressIdEventBean;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponForm;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;
import com.telrozo.hanwei.business.order.confirmorder.model.SkuInfoBean;
import com.telrozo.hanwei.business.order.confirmorder.model.ValidatorBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;
import com.telrozo.hanwei.widget.dialog.CommonInputFloatDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ServiceFactory;
import app.common.util.SpHelper;
import common.rx.RxHelper;
import order.confirm.list.CostGroupAdapter;
import order.confirm.list.OrderConfirmAdapter;
import order.confirm.list.OrderConfirmObserver;
import order.confirm.list.PayResultObserver;
import order.confirm.viewmodel.ConfirmOrderViewModel;
import textdesc.viewmodel.TextualDescriptionViewModel;
import app.pay.viewmodel.PreparePayViewModel;
import app.web.AboutUsUrls;
import user.data.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页
 */
@Route(path = "/view/confirmOrder")
public class OrderConfirmActivity extends BaseActivity {

    /**
     * refreshOrder and createOrder send skuId and qty only when this is 2, the direct-purchase
     * branch; refreshOrder also sends the activity block only in that case.
     */
    @Autowired(name = "api_type")
    public int          apiType;
    /**
     * initContent normalises this against isStride: cartType 0 with isStride 1 becomes 3, and
     * cartType 3 forces isStride to 1. Any other value passes through unchanged.
     */
    @Autowired(name = "cart_type")
    public int          cartType = 0;
    @Autowired(name = "is_stride")
    public int          isStride;                                                          //跨境isStride=1
    @Autowired(name = "sku_id")
    public long         skuId;
    @Autowired(name = "suit_type")
    public int          suitType;
    /**
     * Sent only by createOrder; the preview request built in refreshOrder does not carry it.
     */
    @Autowired(name = "sample_code")
    public String       sampleCode;
    @Autowired(name = "questionnaire_flag")
    public String       questionnaireFlag;
    @Autowired(name = "qty")
    public int          qty;
    @Autowired(name = "activity_id")
    public long         activityId;
    /**
     * An empty or null value means no activity block is sent. createOrder sends the block for any
     * apiType, while refreshOrder sends it only when apiType is 2.
     */
    @Autowired(name = "activity_type")
    public String       activityType;
    /**
     * refreshOrder sends this and activityGroupNum as strings (applyId 57 becomes "57"), while
     * createOrder passes them as numbers.
     */
    @Autowired(name = "apply_id")
    public long         applyId;
    @Autowired(name = "activity_group_num")
    public int          activityGroupNum;
    @Autowired(name = "gift_qty")
    public int          giftQty;                                                           //赠品数量
    /**
     * A gift list with one entry of giftQty is attached to both requests unless this equals "0" or
     * "stock". A null value fails both equality checks, so it is attached too.
     */
    @Autowired(name = "gift_id")
    public String       giftId;                                                            //赠品的skuId

    /**
     * Stays true until the first confirm response has either filled in an address or shown the
     * add-address prompt. The prompt therefore appears at most once, and onResume skips refreshing
     * while this is still true.
     */
    public        boolean             needAddressPrompt = true;
    /**
     * Written only when the response carries an address with a non-zero id. It starts false, so
     * submit shows the maintain-address dialog until such a response arrives.
     */
    public        boolean             addressValid;
    public        boolean             canSubmit         = true;                      //防止重复下单

    /**
     * Province, city, district, street and detail strings joined with no separator. It feeds the
     * address view, the sticky bar title and the confirm-address dialog.
     */
    public        String              addressText;
    public        String              consigneeName;
    public        String              consigneeMobile;

    public        NestedScrollView scrollView;

    public        LinearLayout contentLayout;
    public        RelativeLayout contentPanel;                                   //默认gone.
    public        AppCompatTextView tipText;
    public        LinearLayout addressEntryLayout;
    public        RelativeLayout addressDetailLayout;                            //有地址时候显示
    public        LinearLayout addressEmptyLayout;                               //无地址时候显示
    public        TextView consigneeNameView;                                    //收货人
    public        TextView consigneeMobileView;
    public        TextView addressView;
    public        LinearLayout newProductLayout;
    public        AppCompatTextView selfPickupHintView;                          //自提规则
    public        TextView selfPickupView;                                       //自提点选择
    /**
     * Its Y position is the scroll threshold at which the sticky bar appears.
     */
    public        AppCompatImageView anchorImage;
    public        RecyclerView shopListView;
    public        RelativeLayout couponLayout;
    public        AppCompatTextView couponDiscountView;
    public        AppCompatTextView couponHintView;
    public        TextView creditView;
    public        TextView creditMoneyView;
    public        TextView maxCreditView;
    public        Switch creditSwitch;
    public        RelativeLayout creditLayout;
    public        View divider;
    public        LinearLayout payChannelContainer;                              //支付渠道
    public        RecyclerView payDetailListView;
    public        LinearLayoutCompat levelLayout;                                //权益
    public        AppCompatTextView amountView;
    public        RelativeLayout worthLayout;
    public        AppCompatTextView worthView;
    public        View spacerView;
    public        AppCompatTextView stickyTitleView;
    public        LinearLayout stickyBar;
    public        TextView totalPayView;
    public        TextView totalQtyView;
    public        TextView submitButton;
    public        TextView realNameView;                                         //真实姓名
    public        TextView identityCardView;                                     //身份证号码
    public        LinearLayout identityEmptyLayout;                              //无实名信息时显示
    public        LinearLayout identityLayout;                                   //整个实名认证模块
    public        RelativeLayout identityDetailLayout;                           //有实名信息时显示
    public        View identityDivider;                                          //分割线
    /**
     * Only the value "hv_agent" enables the sticky bar in the scroll listener.
     */
    public        String              currentActivityType;                       //当前活动类型
    /**
     * Set when payment is handed to ServiceFactory.launchPay or preparePay. The next onResume then
     * calls navigateAfterPay with an empty result, which matches neither "success" nor "cancel".
     */
    public        boolean             awaitingPrepay = false;                    //等待预支付返回，onResume时跳转支付结果
    /**
     * Set once the create response leads into payment. Cleared by the startPay callback or by
     * navigateAfterPay. While set, onResume does not call refreshOrder.
     */
    public        boolean             payInProgress  = false;                    //标识支付过程中，避免onResume打断跳转

    /**
     * Filled only by setIdentityInfo when a non-empty identity is shown; createOrder sends these
     * two values.
     */
    public        String              realName;
    public        String              realIdentityCard;
    /**
     * Latest confirm response. The match-coupon observer reads it directly, which works because
     * the match request is sent only after this has been assigned.
     */
    public        OrderConfirmBean    orderConfirmBean;
    public        ConfirmOrderViewModel confirmViewModel;

    public        TextualDescriptionViewModel descriptionViewModel;
    /**
     * A non-empty value makes submit show the reminder dialog instead of running the remaining
     * checks.
     */
    public        String              textualDescription;                          //提报规则
    /**
     * Filled from the 0x103 identity result. Once both are non-empty they replace the server's
     * identity values when the confirm observer renders. The empty initializers keep the equals
     * calls from running on null.
     */
    public        String              inputRealName     = "";
    public        String              inputRealCard     = "";
    public        String              inputPublicRealName;
    public        String              inputPublicRealCard;

    public        OrderConfirmAdapter shopListAdapter;                           //商品列表适配器
    /**
     * 预支付
     */
    public        PreparePayViewModel payViewModel;

    /**
     * 支付清单展示adapter
     */
    public        CostGroupAdapter            payDetailAdapter;
    /**
     * Null or empty means no coupon. "0" shows the select prompt in grey, and both requests leave
     * it out of the coupon list.
     */
    public        String              selectedCouponSeq;

    public        int                 couponType;

    /**
     * 0 means no address. Submit requires a non-zero value unless deliveryMode is 2, and the
     * address-delete event resets it to 0.
     */
    public        long                selectedAddressId;                         //选中的收货地址Id(提交订单用)

    /**
     * Copied from each confirm response and sent back unchanged with createOrder.
     */
    public        ValidatorBean       validator;
    /**
     * 1 is the default; selfPickupView toggles it to 2. With 2, submit no longer requires
     * selectedAddressId.
     */
    public        int                 deliveryMode      = 1;
    /**
     * Mirrors the credit switch; the credit edit dialog opens only while this is true.
     */
    public        boolean             creditChecked;                               //是否开启积分
    /**
     * When true, refreshOrder sends the displayed credit with the decimal point removed instead of
     * letting the server choose.
     */
    public        boolean             creditEdited      = false;                   //积分是否被修改过，修改过需要传给后台
    /**
     * Set after the user picks a coupon. The next refreshOrder then sends no credit, and the next
     * credit-switch change is swallowed instead of triggering a refresh.
     */
    public        boolean             couponChanged     = false;                   //用户选择了优惠券，刷新时不传积分
    public        OrderConfirmBean.TipsBean tips;
    public        String              orderNo;                                   //订单号
    /**
     * renderPayChannels overwrites this with the selected channel's type. The confirm observer
     * marks the channel matching it as selected, so the choice survives each refresh.
     */
    public        int                 payType           = 14;                    //选择的支付方式
    /**
     * 优惠券功能
     */
    public static int                 couponLoadCount    = 1;
    /**
     * Sent as restrictTipsIsClose; becomes 1 once the cross-border dialog shown after error
     * 50000007 reports back.
     */
    public        int                 restrictTipsFlag    = 0;                   //1表示跨境提示弹窗已处理


    @Override
    public int getLayoutId() {
        return R.layout.order_confirm_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.string_order_confirm_title;
    }

    /**
     * Order matters here. View models and field normalisation come first, then views, listeners
     * and adapters, then the LiveData observers. The first refreshOrder follows, and the
     * match-coupon observer is registered after it. That late registration is safe because the
     * match request is sent only from the confirm observer, which runs later.
     */
    @Override
    public void initContent() {

        // ViewModelProviders.of(this) scopes all three view models to this activity, so their
        // LiveData survives configuration changes.
        confirmViewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel.class);
        descriptionViewModel = ViewModelProviders.of(this).get(TextualDescriptionViewModel.class);
        payViewModel = ViewModelProviders.of(this).get(PreparePayViewModel.class);
        // 重置优惠券标记
        couponLoadCount = 1;

        // Example: cartType 0 with isStride 1 gives cartType 3. cartType 3 with isStride 0 gives
        // isStride 1.
        if (cartType == 0) {
            if (isStride == 1) {
                cartType = 3;
            }
        } else if (cartType == 3) {
            isStride = 1;
        }

        // 初始化所有控件
        scrollView = findViewById(R.id.scroll_view);

        contentLayout = findViewById(R.id.content_layout);
        contentPanel = findViewById(R.id.content_panel);
        tipText = findViewById(R.id.tv_tip);

        addressEntryLayout = findViewById(R.id.right_address_layout_entry);
        addressDetailLayout = findViewById(R.id.fragment_right_address_layout);
        addressEmptyLayout = findViewById(R.id.fragment_right_address_layout_empty);
        consigneeNameView = findViewById(R.id.tv_consignee_name);
        consigneeMobileView = findViewById(R.id.tv_consignee_mobile);
        addressView = findViewById(R.id.tv_consignee_address);

        newProductLayout = findViewById(R.id.all_new_product_layout);
        selfPickupHintView = findViewById(R.id.new_buy_tip);
        selfPickupView = findViewById(R.id.tv_self_get);
        anchorImage = findViewById(R.id.anchor_image);

        shopListView = findViewById(R.id.content_list_view);

        couponLayout = findViewById(R.id.coupon_area_layout);
        couponDiscountView = findViewById(R.id.tv_coupon_discount);
        couponHintView = findViewById(R.id.tv_coupon_discount_hint);

        creditView = findViewById(R.id.tv_credit);
        creditMoneyView = findViewById(R.id.credit_money);
        maxCreditView = findViewById(R.id.tv_hint);
        creditSwitch = findViewById(R.id.credit_switch);
        creditLayout = findViewById(R.id.credit_layout);
        divider = findViewById(R.id.credit_divider);
        payChannelContainer = findViewById(R.id.pay_channel_layout);

        payDetailListView = findViewById(R.id.pay_detail_list_view);

        levelLayout = findViewById(R.id.level_right_layout);
        amountView = findViewById(R.id.tv_amount_discount);

        worthLayout = findViewById(R.id.discount_layout);
        worthView = findViewById(R.id.tv_discount_recommend);

        spacerView = findViewById(R.id.yijiemian);
        stickyTitleView = findViewById(R.id.tv_common_tip);
        stickyBar = findViewById(R.id.fixed_bottom_button_layout);

        totalPayView = findViewById(R.id.tv_total_amount);
        totalQtyView = findViewById(R.id.tv_total_count);
        submitButton = findViewById(R.id.tv_submit_order);

        realNameView = findViewById(R.id.credit_card_number);
        identityCardView = findViewById(R.id.identity_id_number);
        identityEmptyLayout = findViewById(R.id.identity_empty);
        identityLayout = findViewById(R.id.identity_validate_entry);
        identityDetailLayout = findViewById(R.id.identity_validate_detail);
        identityDivider = findViewById(R.id.divider_view);

        // Only for activity type "hv_agent". Once scrollY passes anchorImage's Y, the bar shows
        // the address and spacerView takes the bar's measured height so the bar does not cover
        // content. Scrolling back above the anchor hides the bar.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if ("hv_agent".equals(currentActivityType)) {
                    if (scrollY >= anchorImage.getY()) {
                        stickyBar.setVisibility(View.VISIBLE);
                        stickyTitleView.setText(getString(R.string.string_order_confirm_address, addressText));
                        int height = stickyBar.getMeasuredHeight();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        spacerView.setLayoutParams(layoutParams);
                    } else {
                        stickyBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Request code 0x101; onActivityResult reads the chosen address from the result and
        // refreshes.
        addressEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/view/myAddress")
                                          .withBoolean("from_order_confirm", true)
                                          .navigation(OrderConfirmActivity.this, 0x101);
            }
        });

        // The checks run in a fixed order and each one returns early, so only one dialog appears
        // per tap. The order is address validity, the textual reminder, address presence unless in
        // pickup mode, then the tips type. createOrder always sits behind the canSubmit guard, so
        // a second tap during a request does nothing.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                /**
                 * 用户地址有误
                 */
                if (!addressValid) {
                    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                    builder.type = 1;
                    builder.title = "温馨提示";
                    builder.content = "您的地址有误，请去维护~";
                    builder.confirmMsg = "维护地址";
                    builder.cancelMsg = "稍后再说";
                    // onCancel opens the address list with 0x101; onConfirm does nothing.
                    builder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            ARouter.getInstance().build("/view/myAddress")
                                    .withBoolean("from_order_confirm", true)
                                    .navigation(OrderConfirmActivity.this, 0x101);
                        }
                        @Override
                        public void onConfirm() {
                        }
                    };
                    builder.show(getSupportFragmentManager());
                    return;
                }
                /**
                 * 显示提报规则
                 */
                if (textualDescription != null && !textualDescription.equals("")) {
                    showCommitReminder(textualDescription);
                    return;
                }
                /**
                 * 选择自提，或者收货地址可用问题
                 */
                if (deliveryMode != 2 && selectedAddressId ==0 ) {
                    showMessage(getString(R.string.string_order_confirm_address_select_hint));
                    return;
                }
                /**
                 * 判断tips
                 */
                if (tips == null) {
                    showConfirmAddressDialog();
                    return;
                }
                // Types 1 to 3 create the order straight from their own dialog, without the
                // confirm-address step. Type 1 creates on onConfirm and opens the repeat-purchase
                // page on onCancel. Type 2 creates on onCancel. Type 3 creates on onConfirm and
                // opens the exchange list on onCancel.
                switch (tips.getType()) {
                    case 1:
                        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                        builder.title = tips.getMessage();
                        builder.confirmMsg = "再逛逛";
                        builder.cancelMsg = "继续下单";
                        builder.listener = new ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                ServiceFactory.openUrl(OrderConfirmActivity.this, AboutUsUrls.REPEAT_PURCHASE_URL, null);
                            }
                            @Override
                            public void onConfirm() {
                                if (canSubmit) {
                                    createOrder();
                                }
                            }
                        };
                        builder.show(getSupportFragmentManager());

                        break;
                    case 2:
                        ConfirmDialogFragment.Builder builder2 = new ConfirmDialogFragment.Builder();
                        builder2.title = tips.getMessage();
                        builder2.confirmMsg = "取消";
                        builder2.cancelMsg = "确认";
                        builder2.listener = new ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                if (canSubmit) {
                                    createOrder();
                                }
                            }

                            @Override
                            public void onConfirm() {
                            }
                        };
                        builder2.show(getSupportFragmentManager());
                        break;
                    //套餐补全
                    case 3:
                        ConfirmDialogFragment.Builder builder3 = new ConfirmDialogFragment.Builder();
                        builder3.type = 1;
                        builder3.title = "温馨提示";
                        builder3.content = tips.getMessage();
                        builder3.confirmMsg = "去凑单";
                        builder3.cancelMsg = "仍然兑换";
                        builder3.listener = new ConfirmDialogListener() {
                            // 直接下单
                            @Override
                            public void onConfirm() {
                                if (canSubmit) {
                                    createOrder();
                                }
                            }

                            // 跳转兑换列表页面
                            @Override
                            public void onCancel() {
                                RxHelper.navigate("/view/exChangeList");
                            }
                        };
                        builder3.show(getSupportFragmentManager());
                        break;
                    //默认显示地址
                    default:
                        showConfirmAddressDialog();
                        break;
                }

            }
        });

        // Nested scrolling is turned off on both lists so they scroll as part of the outer
        // NestedScrollView instead of on their own.
        shopListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopListAdapter = new OrderConfirmAdapter(this);
        shopListView.setAdapter(shopListAdapter);
        shopListView.setNestedScrollingEnabled(false);

        payDetailListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payDetailAdapter = new CostGroupAdapter(this);
        payDetailListView.setAdapter(payDetailAdapter);
        payDetailListView.setNestedScrollingEnabled(false);

        // Kept hidden until the first confirm response makes them visible.
        contentLayout.setVisibility(View.GONE);
        contentPanel.setVisibility(View.GONE);

        // 接收全局订单页结束广播
        LiveEventBus.get().with("key_finish", String.class).observe(this, new OrderConfirmObserver(this));

        // Runs on every preview response and re-renders the whole page from it. It also reassigns
        // the click and check listeners each time, so the closures always see the latest response.
        confirmViewModel.orderConfirmLiveData.observe(this, orderResultBean -> {
            orderConfirmBean = orderResultBean;
            currentActivityType = orderResultBean.getActivityType();
            textualDescription = orderResultBean.getTextualDescription();

            //提交最终订单的时候需要这个validator
            validator = orderResultBean.getValidator();
            //跳出的各种弹窗依据tips中的type
            tips = orderResultBean.getTips();

            hideCommonLoading();
            contentLayout.setVisibility(View.VISIBLE);
            contentPanel.setVisibility(View.VISIBLE);

            // 设置tip提示
            String tipStr = orderResultBean.getTip();
            if (TextUtils.isEmpty(tipStr)) {
                tipText.setVisibility(View.GONE);
            } else {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(tipStr);
            }

            //设置地址，未设置地址时弹框提示
            OrderConfirmBean.AddressBean addressBean = orderResultBean.getConsignee();
            // An address counts as present only when it is non-null with a non-zero id; the
            // server's id then replaces any earlier selection. Without one, an earlier
            // selectedAddressId is kept, though the empty-address layout is shown.
            if (addressBean != null && addressBean.getAddressId() != 0) {
                // 设置了地址

                addressValid = addressBean.isValid();
                needAddressPrompt = false;
                addressText =
                    addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getDistricName() + addressBean.getStreetName() + addressBean.getAddress();
                consigneeName = addressBean.getName();
                consigneeMobile = addressBean.getMobile();

                addressDetailLayout.setVisibility(View.VISIBLE);
                addressEmptyLayout.setVisibility(View.GONE);
                selectedAddressId = addressBean.getAddressId();

                consigneeNameView.setText(consigneeName);
                consigneeMobileView.setText(consigneeMobile);
                addressView.setText(addressText);
            } else {
                // 未设置
                if (needAddressPrompt) {
                    String title = getString(R.string.string_order_confirm_dialog_confirm);
                    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                    builder.title = title;
                    builder.confirmMsg = "添加地址";
                    builder.cancelMsg = "稍后再说";
                    builder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            RxHelper.build("/view/addAddress", "jump_resource", 2)
                                    .navigation(OrderConfirmActivity.this, 0x102);
                        }

                        @Override
                        public void onConfirm() {
                            CouponSelectListDialog dialog = new CouponSelectListDialog();
                            dialog.setSkuList(buildSkuList(orderConfirmBean));
                            dialog.setTotalPrice(orderConfirmBean.getTotalRealPrice());
                            dialog.setFreight(orderConfirmBean.getFreight());
                            dialog.setAppliedCoupon(selectedCouponSeq);
                            // An empty selection is stored but triggers no refresh. A real one
                            // bumps couponLoadCount and sets couponChanged before refreshing.
                            dialog.setListener((couponSeq, type) -> {
                                selectedCouponSeq = couponSeq;
                                couponType = type;
                                if (TextUtils.isEmpty(couponSeq)) {
                                    return;
                                }
                                couponLoadCount++;
                                //此时相当于用户自己选择了优惠券
                                couponChanged =true;
                                refreshOrder();
                            });
                            dialog.show(getSupportFragmentManager(), "");
                        }
                    };
                    builder.show(getSupportFragmentManager());
                    needAddressPrompt = false;
                }
                addressDetailLayout.setVisibility(View.GONE);
                addressEmptyLayout.setVisibility(View.VISIBLE);
            }
            //判断实名认证
            String identitySummary = inputRealName + "==========================" + inputRealCard + "========" + inputPublicRealCard + "===" + inputPublicRealName;


            // Server identity values are used unless both user-entered values from the 0x103
            // result are non-empty. In either case isStride comes from the response.
            if (inputRealName.equals("") || inputRealCard.equals("")) {
                setIdentityInfo(orderResultBean.getRealIdentityCard(), orderResultBean.getRealName(), orderResultBean.getIsStride(),orderResultBean.getPublicRealIdentityCard(),orderResultBean.getPublicRealName());
            } else {
                setIdentityInfo(inputRealCard,inputRealName,orderResultBean.getIsStride(),inputPublicRealCard,inputPublicRealName);
            }

            if (orderResultBean.getIsAllNewProduct() == 0) {
                // 非新品
                newProductLayout.setVisibility(View.GONE);
            } else {
                // 含新品
                newProductLayout.setVisibility(View.VISIBLE);

                // Tapping toggles deliveryMode. Switching to 2 repaints the section at once and
                // opens TakeSelfDialog, whose listener sets the mode back to 1 and refreshes.
                // Either way refreshOrder follows, and the branch below repaints from deliveryMode
                // on the next response.
                selfPickupView.setOnClickListener(view -> {
                    if (deliveryMode == 2) {
                        deliveryMode = 1;

                    } else {
                        // 切换自提
                        deliveryMode = 2;
                        // 显示自提点区域
                        int color = ContextCompat.getColor(this, R.color.colorHighlight);
                        selfPickupView.setTextColor(color);
                        newProductLayout.setBackgroundColor(Color.parseColor("#fff3ec"));
                        selfPickupHintView.setVisibility(View.VISIBLE);
                        addressEntryLayout.setVisibility(View.GONE);

                        TakeSelfDialog dialog = new TakeSelfDialog();
                        dialog.setListener(() -> {
                            // 恢复配送方式
                            deliveryMode = 1;
                            refreshOrder();
                        });
                        dialog.show(getSupportFragmentManager(), "");
                    }
                    refreshOrder();
                });
                // 显示当前配送方式
                if (deliveryMode == 2) {
                    int color = ContextCompat.getColor(this, R.color.colorHighlight);
                    selfPickupView.setTextColor(color);
                    newProductLayout.setBackgroundColor(Color.parseColor("#fff3ec"));
                    selfPickupHintView.setVisibility(View.VISIBLE);
                    addressEntryLayout.setVisibility(View.GONE);
                } else {
                    newProductLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    int color = ContextCompat.getColor(this, R.color.colorFontPrimary);
                    selfPickupView.setTextColor(color);
                    selfPickupHintView.setVisibility(View.GONE);
                    addressEntryLayout.setVisibility(View.VISIBLE);
                }
            }

            // 填充商品数据

            List<OrderConfirmBean.ShopListBean> list = orderResultBean.getShopList();
            long endTime = orderResultBean.getPreDeliveryTime();
            int orderType = orderResultBean.getIsStride();
            // A null or empty shop list leaves the adapter showing the rows from the previous
            // response.
            if (null != list && list.size() != 0) {
                shopListAdapter.endTime = endTime;
                shopListAdapter.orderType = orderType;
                shopListAdapter.shopList = confirmViewModel.convertShopList(list);
                shopListAdapter.notifyDataSetChanged();
            }

            // 判断是否显示优惠券相关区域
            if (orderResultBean.getIsHasCoupon() == 0) {
                couponLayout.setVisibility(View.GONE);
            } else {
                List<SkuInfoBean> skuArrayList = buildSkuList(orderResultBean);
                couponLayout.setVisibility(View.VISIBLE);
                // Three display cases. "0" shows the select prompt in grey. An empty discount
                // shows the other text in grey. Otherwise the discount is shown in the accent
                // colour, with a best-coupon hint or a saving hint.
                if ("0".equals(selectedCouponSeq)) {
                    couponHintView.setVisibility(View.GONE);
                    couponDiscountView.setText(getString(R.string.string_order_confirm_select));
                    int color = ContextCompat.getColor(this, R.color.colorGrey);
                    couponDiscountView.setTextColor(color);
                } else if (TextUtils.isEmpty(orderResultBean.getCouponDiscount())) {
                    couponHintView.setVisibility(View.GONE);
                    couponDiscountView.setText(getString(R.string.string_order_confirm_over));
                    int color = ContextCompat.getColor(this, R.color.colorGrey);
                    couponDiscountView.setTextColor(color);
                } else {
                    //判断是否最优券
                    List<MatchCouponNewBean> usable = confirmViewModel.buildUsableCoupons(confirmViewModel.matchCouponLiveData.getValue().getCanUse(), selectedCouponSeq);
                    if (confirmViewModel.isSelectedBestCoupon(usable, selectedCouponSeq)) {
                        for (MatchCouponNewBean bean : usable) {
                            if (selectedCouponSeq.equals(bean.getMyCouponSeq()) && bean.getIsBest() == 1) {
                                couponHintView.setVisibility(View.VISIBLE);
                                couponDiscountView.setText(orderResultBean.getCouponDiscount());
                                String hintStr = getString(R.string.string_order_confirm_best_coupon) + bean.getQuota() + bean.getQuotaUnit();
                                couponHintView.setText(hintStr);
                            }
                        }
                    } else {
                        //非最优券
                        couponHintView.setVisibility(View.VISIBLE);
                        String hintStr = getString(R.string.string_order_confirm_coupon_discount_hint) + orderResultBean.getCouponDiscount();
                        couponHintView.setText(hintStr);
                        couponDiscountView.setText(orderResultBean.getCouponDiscount());
                    }
                    int color = ContextCompat.getColor(this, R.color.colorAccent);
                    couponDiscountView.setTextColor(color);
                }

                // 匹配优惠券
                String totalPrice = orderResultBean.getTotalRealPrice();
                String freight = orderResultBean.getFreight();
                MatchCouponForm params = new MatchCouponForm();
                params.setTotalRealPrice(totalPrice);
                params.setSkuInfo(skuArrayList);
                params.setFreight(freight);
                confirmViewModel.requestMatchCoupon(params, (err, code, message) -> couponLayout.setVisibility(View.GONE));

                // 点击事件
                couponLayout.setOnClickListener(view -> {
                    CouponSelectListDialog dialog = new CouponSelectListDialog();
                    dialog.setSkuList(skuArrayList);
                    dialog.setTotalPrice(orderResultBean.getTotalRealPrice());
                    dialog.setFreight(orderResultBean.getFreight());
                    dialog.setAppliedCoupon(selectedCouponSeq);
                    dialog.setListener((couponSeq, type) -> {
                        selectedCouponSeq = couponSeq;
                        couponType = type;
                        if (TextUtils.isEmpty(couponSeq)) {
                            return;
                        }
                        couponLoadCount++;
                        //此时相当于用户自己选择了优惠券
                        couponChanged =true;
                        refreshOrder();
                    });
                    dialog.show(getSupportFragmentManager(), "");
                });
            }


            // 积分数据
            //代购用户不使用积分抵扣
            if (ServiceFactory.isActing(OrderConfirmActivity.this)) {
                orderResultBean.setCredit(0);
            }
            // Credit is shown in hundredths: 1234 becomes "12.34". Zero is shown as a plain "0".
            if (orderResultBean.getCredit() == 0) {
                creditView.setText("0");
            } else {
                creditView.setText(String.format("%.2f", orderResultBean.getCredit() * 0.01));
            }
            creditMoneyView.setText(orderResultBean.getCredit2money());

            // maxCredit arrives as a string in the same hundredths: "500" gives 5.00. An empty
            // value gives 0, which also makes the switch unclickable below.
            double maxCreditDouble =0;
            if(TextUtils.isEmpty(orderResultBean.getMaxCredit())){
                maxCreditDouble = 0;
            }else {
                maxCreditDouble = 0.01 * Double.valueOf(orderResultBean.getMaxCredit());
            }

            String maxCredit = String.format("%.2f", maxCreditDouble);

            maxCreditView.setText(getString(R.string.string_order_confirm_can_use, maxCredit));
            // 是跨境隐藏积分相关信息
            if (orderResultBean.getIsStride() == 1) {
                maxCreditView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                creditLayout.setVisibility(View.GONE);
            }

            // 判断积分开关状态(最多可以使用积分和使用积分数>0)
            // 代购用户不可操作积分，也不设置积分开关和编辑
            boolean actingLocked = false;
            if (maxCreditDouble == 0) {
                creditSwitch.setClickable(false);
            } else if (ServiceFactory.isActing(OrderConfirmActivity.this)) {
                creditSwitch.setClickable(false);
                actingLocked = true;
            } else {
                creditSwitch.setClickable(true);
            }
            if (!actingLocked) {
                //只要是抵扣了积分就将积分选中状态设置为true并且是没有编辑状态的
                if (orderResultBean.getCredit() != 0) {
                    creditSwitch.setChecked(true);
                    creditChecked = true;
                    couponChanged = false;

                } else {
                    creditSwitch.setChecked(false);
                }

                setCreditTextColor(creditView, orderResultBean.getCredit() != 0);

                // Unchecking sets creditEdited and shows "0", so the next request sends credit
                // "0". Checking clears creditEdited, so the server chooses the amount again.
                creditSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    creditChecked = isChecked;
                    setCreditTextColor(creditView, isChecked);
                    //如果不使用积分，就必须把积分设置为0
                    if (!isChecked) {
                        creditEdited = true;
                        creditView.setText("0");
                    } else {
                        creditEdited = false;
                    }

                    if (couponChanged) {
                        couponChanged = false;
                    } else {
                        refreshOrder();
                    }
                });

                // 点击,弹框编辑
                creditView.setOnClickListener(view -> {
                    if (creditChecked) {
                        TextView that = creditView;
                        String maxCreditCanUse = maxCredit;
                        try {
                            String userInputNumbere = that.getText().toString();
                            if (!TextUtils.isEmpty(userInputNumbere)
                                    && !userInputNumbere.equals("0.00")
                                    && !userInputNumbere.equals("0")
                            ) {
                                maxCreditCanUse = userInputNumbere;
                            }
                        } catch (Exception e) {
                        }
                        CommonInputFloatDialog dialog = new CommonInputFloatDialog();
                        Bundle bundle = new Bundle();

                        bundle.putString("current_number_key", maxCreditCanUse);
                        dialog.setArguments(bundle);
                        dialog.setListener(number -> {
                            creditEdited = true;
                            that.setText(String.format("%.2f", Double.valueOf(number)));
                            refreshOrder();

                        }).show(getSupportFragmentManager(), "");
                    }
                });

            }

            // 填充支付数据
            if (orderResultBean.getPayChannelList() != null && orderResultBean.getPayChannelList().size() > 0) {
                for (int i = 0; i < orderResultBean.getPayChannelList().size(); i++) {
                    if (orderResultBean.getPayChannelList().get(i).getPayType() == payType) {
                        orderResultBean.getPayChannelList().get(i).setSelectPay(1);
                    }
                }
            }
            renderPayChannels(orderResultBean);

            // 权益数据
            int userLevel = UserManager.getInstance().getUserInfo(this).getLevel();
            if (userLevel >= 3) {
                levelLayout.setVisibility(View.VISIBLE);

                String kuohao = getString(R.string.string_order_confirm_level_welfare);
                amountView.setText(orderResultBean.getCalculatedAmount() + kuohao);

                if (userLevel >= 4) {
                    worthLayout.setVisibility(View.VISIBLE);
                    worthView.setText(orderResultBean.getWorthValue());
                } else {
                    worthLayout.setVisibility(View.GONE);
                }
            } else {
                levelLayout.setVisibility(View.GONE);
            }

            payDetailAdapter.items = orderResultBean.getPayDetailList();
            payDetailAdapter.notifyDataSetChanged();

            // 填充金额数据
            totalQtyView.setText(getString(R.string.string_order_confirm_total_qty, orderResultBean.getTotalQty()));
            totalPayView.setText(orderResultBean.getTotalPay()+"元");
        });

        // 订单创建
        confirmViewModel.orderCreateLiveData.observe(this, orderCreatBean -> {
            hideCommonLoading();
            canSubmit = true;
            orderNo = orderCreatBean.getOno();
            if (orderCreatBean.getOrderCreateSuccess() == 1) {
                //判断是否免金额支付，需要告诉用户支付成功。
                if (orderCreatBean.getTotalPay() <= 0 && 1!=orderCreatBean.getPrepaySuccess()) {
                    ARouter.getInstance().build("/view/payResult")
                            .withBoolean("key_pay_status", true)
                            .withString("key_pay_ono", orderCreatBean.getOno())
                            .withBoolean("key_pay_confirm_status",true)
                            .navigation();
                    finish();
                } else {
                    payInProgress =true;
                    if (orderCreatBean.getPayType() == 13) {
                        if (orderCreatBean.getTotalPay() > 0) {
                            // Stride orders hand the prepay info to launchPay. Other orders call
                            // preparePay, whose result reaches PayResultObserver; onResume then
                            // navigates because awaitingPrepay is set.
                            awaitingPrepay = true;
                            //跨境
                            if (orderCreatBean.getIsStride() == 1) {
                                PreparePayResultBean bean = orderCreatBean.getPrepayInfo();
                                String orderId = orderCreatBean.getOno();
                                ServiceFactory.launchPay(this, bean);
                            } else {
                                //正常支付
                                payViewModel.preparePay(13, orderCreatBean.getOno(), "", (error, code, message) -> {
                                    hideCommonLoading();
                                    showMessage(message);
                                });
                            }
                        } else {
                            ARouter.getInstance().build("/view/payResult")
                                    .withBoolean("key_pay_status", true)
                                    .withString("key_pay_ono", orderCreatBean.getOno())
                                    .withBoolean("key_pay_confirm_status",true)
                                    .navigation();
                            finish();
                        }
                    } else if (orderCreatBean.getPayType() == 14) {
                        if (orderCreatBean.getIsStride() == 1) {
                            awaitingPrepay = true;
                            PreparePayResultBean bean = orderCreatBean.getPrepayInfo();
                            String orderId = orderCreatBean.getOno();
                            BaseViewModel.OnCompleteListener listener =()->{
                              payInProgress =false;
                              finish();
                            };
                            ServiceFactory.launchPay(this, bean);
                        } else {
                            // The callback clears payInProgress and closes the page;
                            // awaitingPrepay stays false on this path.
                            ServiceFactory.startPay(this, orderCreatBean.getPrepayInfo(), orderCreatBean.getOno(), false,()->{
                                payInProgress =false;
                                finish();
                            });
                        }
                    }
                }
            }
        });
        //刷新提报规则弹框
        descriptionViewModel.textualDescriptionResult.observe(this, textualDescriptionBean -> {
            showCommitReminder(textualDescriptionBean.getDescription());
        });

        // 预支付结果
        payViewModel.resultLiveData.observe(this, new PayResultObserver(this));

        // First preview request; its response drives all rendering and the coupon match.
        refreshOrder();

        // Auto-selection runs only on the first match (couponLoadCount 1), only when the order has
        // coupons, and only when both the consignee and the usable list pass the CommonUtils.isNullOrEmpty checks. It
        // takes the last entry flagged isBest. If nothing was picked, it opens the coupon dialog.
        // Otherwise it refreshes with the pick. orderConfirmBean is already set, because the match
        // request is only sent from the confirm observer.
        confirmViewModel.matchCouponLiveData.observe(this, matchCouponBean -> {


            //处理有选中最优的情况，进行订单刷新
            List<MatchCouponNewBean> listTemp = confirmViewModel.buildUsableCoupons(matchCouponBean.getCanUse(), selectedCouponSeq);
            if (!CommonUtils.isNullOrEmpty(orderConfirmBean.getConsignee()) && !CommonUtils.isNullOrEmpty(listTemp) && couponLoadCount ==1 && orderConfirmBean.getIsHasCoupon()==1) {


                // The loop does not break, so the last entry flagged best wins, and the count
                // grows once per best entry. For example, two best entries take couponLoadCount
                // from 1 to 3. If nothing is flagged, selectedCouponSeq keeps its earlier value.
                for (MatchCouponNewBean bean : listTemp) {
                    if (bean.getIsBest() == 1) {
                        selectedCouponSeq = bean.getMyCouponSeq();
                        couponLoadCount++;
                    }
                }
                if (TextUtils.isEmpty(selectedCouponSeq)) {
                    CouponSelectListDialog dialog = new CouponSelectListDialog();
                    dialog.setSkuList(buildSkuList(orderConfirmBean));
                    dialog.setTotalPrice(orderConfirmBean.getTotalRealPrice());
                    dialog.setFreight(orderConfirmBean.getFreight());
                    dialog.setAppliedCoupon(selectedCouponSeq);
                    dialog.setListener((couponSeq, type) -> {
                        selectedCouponSeq = couponSeq;
                        couponType = type;
                        if (TextUtils.isEmpty(couponSeq)) {
                            return;
                        }
                        couponLoadCount++;
                        //此时相当于用户自己选择了优惠券
                        couponChanged =true;
                        refreshOrder();
                    });
                        dialog.show(getSupportFragmentManager(), "");
                } else {
                    refreshOrder();
                }
            }
        });

        //监听收货地址删除
        LiveEventBus.get().with("edit_address_delete", AddressIdEventBean.class).observe(this, addressIdEventBean -> {
            if(addressIdEventBean.getAddressId() == selectedAddressId){
                selectedAddressId = 0;
            }
        });

    }

    /**
     * resultCode is never checked; any non-null data is used. A 0x103 result only stores the
     * inputs. Android calls onActivityResult before onResume, so the onResume refresh then renders
     * them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址返回,刷新订单
        if (requestCode == 0x101) {
            if (data != null) {
                MyAddressBean.AddressListBean  addressListBean = (MyAddressBean.AddressListBean) data.getSerializableExtra("address_bean_key");
                consigneeName = addressListBean.getName();
                consigneeMobile = addressListBean.getMobile();
                addressText =
                        addressListBean.getProvinceName() + addressListBean.getCityName() + addressListBean.getDistricName() + addressListBean.getStreetName() + addressListBean.getAddress();
                selectedAddressId = addressListBean.getAddressId();


                addressDetailLayout.setVisibility(View.VISIBLE);
                addressEmptyLayout.setVisibility(View.GONE);

                consigneeNameView.setText(consigneeName);
                consigneeMobileView.setText(consigneeMobile);
                addressView.setText(addressText);
                refreshOrder();
            }
        }

        // 添加地址返回
        if (requestCode == 0x102) {
            refreshOrder();
        }

        //实名认证返回数据
        if (requestCode == 0x103) {
            if (data != null) {

                inputRealName = data.getStringExtra("real_name");
                inputRealCard = data.getStringExtra("real_card");
                inputPublicRealName = data.getStringExtra("public_real_name");
                inputPublicRealCard = data.getStringExtra("public_real_card");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns until initContent has created the view model.
        if (confirmViewModel == null) {
            return;
        }
        //当处于支付过程中不要触发，在提交订单成功以后不再触发
        if (!needAddressPrompt && !payInProgress) {
            refreshOrder();
        }
        //预支付返回以后跳转支付结果
        if (awaitingPrepay) {
            navigateAfterPay("");
        }
    }

    /**
     * 根据支付结果跳转
     */
    public final void navigateAfterPay(String payResult) {
        payInProgress =false;
        finish();
        String resultLog = payResult + "===================";
        if (payResult.equals("success")) {
            ARouter.getInstance().build("/view/payResult")
                    .withBoolean("key_pay_status", true)
                    .withString("key_pay_ono", orderNo)
                    .navigation();
        } else if (payResult.equals("cancel")) {
            ARouter.getInstance().build("/view/orderDetail")
                    .withString("ono", orderNo)
                    .withBoolean("key_need_to_main", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/view/payResult")
                    .withBoolean("key_pay_status", false)
                    .withBoolean("key_from_small", true)
                    .withString("key_pay_ono", orderNo)
                    .navigation();
        }
    }

    /**
     * Uses the cached consignee fields, so the dialog shows the last rendered or last picked
     * address. Cancel goes to the address list (0x101), and confirm creates the order through the
     * canSubmit guard.
     */
    public final void showConfirmAddressDialog() {
        ConfirmAddressDialog addressDialog = new ConfirmAddressDialog();
        addressDialog.setName(consigneeName);
        addressDialog.setPhone(consigneeMobile);
        addressDialog.setAddress(addressText);

        // 跳转地址列表页
        addressDialog.setCancelListener(() -> {
            ARouter.getInstance().build("/view/myAddress")
                    .withBoolean("from_order_confirm", true)
                    .navigation(OrderConfirmActivity.this, 0x101);
        });

        addressDialog.setConfirmListener(() -> {
            if (canSubmit) {
                createOrder();
            }
        });
        addressDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 创建订单
     */
    public final void createOrder() {

        OrderCreateForm params = new OrderCreateForm();
        if (ServiceFactory.isActing(OrderConfirmActivity.this)) {
            params.setIsActing(1);
            SpHelper spHelper = SpHelper.getInstance(OrderConfirmActivity.this);
            String acting_id =  spHelper.getString("hanwei_user_acting_id","");
            params.setActingId(acting_id);
        }


        params.setApiType(apiType);
        params.setApiType(apiType);
        params.setSuitType(suitType);
        params.setSampleCode(sampleCode);
        params.setCartType(cartType);
        params.setIsStride(isStride);
        params.setRealIdentityCard(realIdentityCard);
        params.setRealName(realName);
        if (apiType == 2) {
            params.setSkuId(String.valueOf(skuId));
            params.setQty(qty);
        }
        // Removing the dot turns the two-decimal display back into hundredths: "12.34" becomes
        // "1234", and "0" stays "0".
        params.setCredit(creditView.getText().toString().replace(".", ""));
        params.setPayType(payType);
        // payOperate is "1" for 14 and "0" for 13; any other payType sends none.
        if (payType == 14) {
            params.setPayOperate("1");
        } else if (payType == 13) {
            params.setPayOperate("0");
        }
        params.setAddressId(selectedAddressId);



        // 商品属于活动
        if (!TextUtils.isEmpty(activityType)) {
            OrderCreateForm.Activity activity = new OrderCreateForm.Activity();
            activity.setActivityId(activityId);
            activity.setActivityType(activityType);
            activity.setActivityGroupNum(activityGroupNum);
            activity.setApplyId(applyId);
            params.setActivity(activity);
        }
        // 使用了优惠券
        if (!TextUtils.isEmpty(selectedCouponSeq) && !"0".equals(selectedCouponSeq)) {
            List<OrderCreateForm.SelectCouponListBean> selectCouponList = new ArrayList<>();
            OrderCreateForm.SelectCouponListBean cellBean = new OrderCreateForm.SelectCouponListBean();
            cellBean.setMyCouponSeq(selectedCouponSeq);
            cellBean.setCouponType(couponType);

            selectCouponList.add(cellBean);

            params.setSelectCouponList(selectCouponList);
        }

        //收货信息的校验信息
        params.setValidator(validator);
        //物流方式
        params.setDeliveryMode(deliveryMode);


        if (!"0".equals(giftId) && !"stock".equals(giftId)) {
            List<OrderConfirmForm.SelectGiftListBean> gifts = new ArrayList<>();
            OrderConfirmForm.SelectGiftListBean bean = new OrderConfirmForm.SelectGiftListBean();
            bean.setSkuId(giftId);
            bean.setQty(giftQty);
            gifts.add(bean);
            params.setSelectGiftList(gifts);
        }

        //跨境提示弹窗是否已处理
        params.setRestrictTipsIsClose(restrictTipsFlag);
        // canSubmit stays false until either the create observer or this error callback resets it,
        // which blocks duplicate orders while the request is in flight.
        showCommonLoading();
        //请求期间禁止重复提交订单
        canSubmit = false;
        // Error code 50000007 with a non-empty message shows the cross-border dialog and no toast;
        // the dialog's callback sets restrictTipsFlag to 1 for the next attempt. Every other code
        // toasts the message, and 1001 also updates the stored user info first.
        confirmViewModel.createOrder(params, (err, code, message) -> {
            if (code == 1001) {
                userInfo.setIsBuyQuanyi(0);
                UserManager.getInstance().updateUserInfo(this,userInfo);
            }
            //跨境提示
            if (code == 50000007) {
                if (!CommonUtils.isEmptyString(message)) {
                    CrossBorderDesDialogFragment dialog = CrossBorderDesDialogFragment.newInstance(0L, 0L, 2, message);
                    dialog.setCallback(() -> restrictTipsFlag = 1);
                    dialog.show(getSupportFragmentManager(), "");
                }
                canSubmit = true;
                hideCommonLoading();
            } else {
                canSubmit = true;
                hideCommonLoading();
                showMessage(message);
            }
        });
    }

    /**
     * The success path ends in the orderConfirmLiveData observer, which hides the loading view.
     * Any failure toasts the message, sets result code 256 and closes the page.
     */
    public final void refreshOrder() {
        showCommonLoading();
        OrderConfirmForm params = new OrderConfirmForm();
        if (ServiceFactory.isActing(OrderConfirmActivity.this)) {
            params.setIsActing(1);
            SpHelper spHelper = SpHelper.getInstance(this);
            String acting_id =  spHelper.getString("hanwei_user_acting_id","");
            params.setActingId(acting_id);
        }
        params.setApiType(apiType);
        params.setCartType(cartType);
        params.setIsStride(isStride);
        params.setSuitType(suitType);
        // 直接购买参数
        if (2 == apiType) {
            params.setSkuId(String.valueOf(skuId));
            params.setQty(qty);
            // 活动参数
            if (!TextUtils.isEmpty(activityType)) {
                OrderConfirmForm.ActivityBean activity = new OrderConfirmForm.ActivityBean();
                activity.setActivityId(activityId);
                activity.setActivityType(activityType);
                activity.setApplyId(String.valueOf(applyId));
                activity.setActivityGroupNum(String.valueOf(activityGroupNum));
                params.setActivity(activity);
            }
        }
        // 收货地址
        params.setAddressId(selectedAddressId);
        // 用户选择了优惠券时不传积分
        if (!couponChanged) {
            //用户更改账户积分
            if (creditEdited) {
                params.setCredit(creditView.getText().toString().replace(".", ""));

            }
            //代购用户不使用积分
            else if (ServiceFactory.isActing(this)) {
                params.setCredit("0");
            }
        }


        // 物流方式
        params.setDeliveryMode(deliveryMode);

        if (!TextUtils.isEmpty(selectedCouponSeq) && !"0".equals(selectedCouponSeq)) {
            List<OrderConfirmForm.SelectCouponListBean> selectCouponList = new ArrayList<>();
            OrderConfirmForm.SelectCouponListBean cellBean = new OrderConfirmForm.SelectCouponListBean();
            cellBean.setMyCouponSeq(selectedCouponSeq);
            cellBean.setCouponType(couponType);
            selectCouponList.add(cellBean);
            params.setSelectCouponList(selectCouponList);
        }else{
            List<OrderConfirmForm.SelectCouponListBean> selectCouponList = new ArrayList<>();
        }

        if (!"0".equals(giftId) && !"stock".equals(giftId)) {
            List<OrderConfirmForm.SelectGiftListBean> gifts = new ArrayList<>();
            OrderConfirmForm.SelectGiftListBean bean = new OrderConfirmForm.SelectGiftListBean();
            bean.setSkuId(giftId);
            bean.setQty(giftQty);
            gifts.add(bean);
            params.setSelectGiftList(gifts);
        }

        confirmViewModel.requestOrderConfirm(params, (err, code, message) -> {
            hideCommonLoading();
            showMessage(message);
            setResult(256);
            finish();
        });
    }

    /**
     * Rebuilds all channel rows on each call. For types 13 and 14 a row gets its icon and colour,
     * and a selected row sets payType, so if both are flagged the later one in the list wins. Rows
     * of other types show only their name.
     */
    public final void renderPayChannels(OrderConfirmBean sourceBean) {
        if (sourceBean.getPayChannelList() != null && sourceBean.getPayChannelList().size() != 0) {
            payChannelContainer.removeAllViews();
            for (int i = 0; i < sourceBean.getPayChannelList().size(); i++) {
                // Inflating with a null parent means the cell root's layout parameters from XML
                // are not applied when the view is added.
                View view = LayoutInflater.from(this).inflate(R.layout.pay_channel_cell_layout, null);
                TextView iconView = (IconFontTextView) view.findViewById(R.id.pay_channel_icon);
                TextView channelNameView = view.findViewById(R.id.pay_channel_name);
                TextView channelStatusView = view.findViewById(R.id.pay_channel_status);
                RelativeLayout channelLayout = view.findViewById(R.id.pay_channel_entry);


                if (sourceBean.getPayChannelList().get(i).getPayType() == 13) {
                    iconView.setText(getString(R.string.app_business_zengzhi));
                    iconView.setTextColor(ContextCompat.getColor(this, R.color.trading_yellow_bg));
                    if (1 == sourceBean.getPayChannelList().get(i).getSelectPay()) {
                        payType = 13;
                        channelStatusView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    } else {
                        channelStatusView.setTextColor(Color.parseColor("#d0d0d0"));
                    }
                }
                if (sourceBean.getPayChannelList().get(i).getPayType() == 14) {
                    iconView.setText(getString(R.string.app_business_wechatpay));
                    iconView.setTextColor(ContextCompat.getColor(this, R.color.trading_green_bg));
                    if (1 == sourceBean.getPayChannelList().get(i).getSelectPay()) {
                        channelStatusView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                        payType = 14;
                    } else {
                        channelStatusView.setTextColor(Color.parseColor("#d0d0d0"));
                    }
                }


                channelNameView.setText(sourceBean.getPayChannelList().get(i).getChannelName());
                final int index = i;
                // Tapping the current payType does nothing. Otherwise updatePaySelection flips the
                // selection, and the re-render adopts the newly selected type as payType.
                channelLayout.setOnClickListener(view1 -> {
                    if (payType == sourceBean.getPayChannelList().get(index).getPayType()) {
                        return;
                    }
                    if (sourceBean.getPayChannelList().get(index).getSelectPay() == 0) {
                        OrderConfirmBean bean = this.updatePaySelection(sourceBean, index, 1);
                        renderPayChannels(bean);
                    } else {
                        OrderConfirmBean bean = this.updatePaySelection(sourceBean, index, 0);
                        renderPayChannels(bean);
                    }
                });
                payChannelContainer.addView(view);
            }
        }
    }

    /**
     * 设置实名认证中的显示
     */
    public final void setIdentityInfo(String realIdentity, String realName, int isStride,String publicIdentityCard,String publicRealName) {

        if (isStride == 0) {
            identityLayout.setVisibility(View.GONE);
            identityDivider.setVisibility(View.GONE);
            return;
        }

        identityLayout.setVisibility(View.VISIBLE);
        identityDivider.setVisibility(View.VISIBLE);
        identityLayout.setOnClickListener(view -> {
            //进入实名认证页面,并且可以编辑自己的证件信息

            ARouter.getInstance().build("/view/validatorIdentityCard")
                    .navigation(this, 0x103);


        });


        if (realIdentity.equals("")) {

            identityDetailLayout.setVisibility(View.GONE);
            identityEmptyLayout.setVisibility(View.VISIBLE);


        } else {

            identityDetailLayout.setVisibility(View.VISIBLE);
            identityEmptyLayout.setVisibility(View.GONE);
            realNameView.setText(publicRealName);
            identityCardView.setText(publicIdentityCard);
            this.realIdentityCard = realIdentity;
            this.realName = realName;
        }

    }

    /**
     * 返回优惠券选择的参数
     */
    public final List<SkuInfoBean> buildSkuList(OrderConfirmBean sourceBean) {
        List<OrderConfirmBean.ShopListBean> list = sourceBean.getShopList();
        if (list.isEmpty()) {
            return null;
        }
        List<SkuInfoBean> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemList() != null) {
                for (int j = 0; j < list.get(i).getItemList().size(); j++) {
                    SkuInfoBean bean = new SkuInfoBean();
                    if (list.get(i).getItemList().get(j).getActivity() != null) {
                        bean.setActivityType(list.get(i).getItemList().get(j).getActivity().getActivityType());
                    }
                    bean.setQty(list.get(i).getItemList().get(j).getQty());
                    bean.setSkuId(list.get(i).getItemList().get(j).getSkuId());
                    bean.setSpuId(list.get(i).getItemList().get(j).getSpuId());
                    bean.setRealPrice(list.get(i).getItemList().get(j).getRealPrice());

                    resultList.add(bean);
                }
            }
        }
        return resultList;
    }

    /**
     * 积分是否选中颜色修改
     */
    public final void setCreditTextColor(TextView tv, boolean isActive) {
        int sourceResourceId;
        if (isActive) {
            sourceResourceId = R.color.colorPrimary;
            int color = ContextCompat.getColor(this, sourceResourceId);
            tv.setTextColor(color);
        } else {
            sourceResourceId = R.color.writeTextColor;
            int color = ContextCompat.getColor(this, sourceResourceId);
            tv.setTextColor(color);
        }
    }

    /**
     * 更新支付渠道的选中状态
     */
    public final OrderConfirmBean updatePaySelection(OrderConfirmBean bean, int index, int status) {
        List<OrderConfirmBean.PayChannelListBean> tempList = bean.getPayChannelList();
        for (int i = 0; i < tempList.size(); i++) {
            int temp;
            if (i == index) {

                tempList.get(i).setSelectPay(status);

            } else {

                if (status == 1) {
                    temp = 0;
                } else {
                    temp = 1;
                }
                tempList.get(i).setSelectPay(temp);
            }
        }
        return bean;
    }

    /**
     * 显示提报规则
     */
    public final void showCommitReminder(String content) {

        CommitReminderDialog dialog = new CommitReminderDialog();
        dialog.setHtmlContent(content);
        dialog.setListener(result -> {
            if (result == 1) {
                if (canSubmit) {
                    createOrder();
                }
            } else {
                showMessage(getString(R.string.commit_you_need_know));
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

}

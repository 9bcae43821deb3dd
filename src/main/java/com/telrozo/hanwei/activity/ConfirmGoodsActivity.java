/*
 * Drives the order-confirmation screen, from fetching prices and showing them to submitting the
 * order and starting payment. initData reads the selected SKUs and quantity from the Intent and
 * requests confirmation data. updateView then fills the address, goods list and fee rows. Two text
 * fields let the user deduct points and commission from the total, clamped to server maximums, and
 * calculatePrice recomputes the shown total after each edit. On confirm, submitOrder posts an
 * OrderSubmitRequest, orderPay fetches payment parameters, and the flow hands off to either
 * PayTask or the IWXAPI client. EventBus events update the address and invoice data while the
 * screen is open.
 */
package com.telrozo.hanwei.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.ConfirmOrderAdapter;
import com.telrozo.hanwei.bean.AddedTaxBillBean;
import com.telrozo.hanwei.bean.Address;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BillBean;
import com.telrozo.hanwei.bean.CartItemsBean;
import com.telrozo.hanwei.bean.CompanyBillBean;
import com.telrozo.hanwei.bean.DiscountDetailBean;
import com.telrozo.hanwei.bean.OrderConfirmBean;
import com.telrozo.hanwei.bean.OrderSubmitBean;
import com.telrozo.hanwei.bean.OrderSubmitRequest;
import com.telrozo.hanwei.bean.PayInfoBean;
import com.telrozo.hanwei.bean.PersonalBillBean;
import com.telrozo.hanwei.bean.PricePointBean;
import com.telrozo.hanwei.bean.event.AddressListRefreshEvent;
import com.telrozo.hanwei.bean.event.OrderBillEvent;
import com.telrozo.hanwei.http.OrderApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.PayResult;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:确认订单页面
 */
public class ConfirmGoodsActivity extends BaseActivity {
    /**
     * The two payment icons act as a pair of radio buttons through their selected state;
     * onViewClicked keeps exactly one selected, and orderPay reads cbAlipay.isSelected() to choose
     * the payment path.
     */
    @BindView(R.id.cb_alipay)
    ImageView cbAlipay;
    @BindView(R.id.cb_weixin)
    ImageView cbWeixin;
    @BindView(R.id.tv_title)
    TextView tvTitle;    @BindView(R.id.ed_remark)
    EditText edRemark;

    @BindView(R.id.lv_order_detail_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;
    @BindView(R.id.tv_user_commission)
    TextView tvUserCommission;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_logistics_fee)
    TextView tvLogisticsFee;
    @BindView(R.id.tv_goods_fee)
    TextView tvGoodsFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.tv_score_discount)
    TextView tvScoreDiscount;
    @BindView(R.id.tv_score_fee)
    TextView tvScoreFee;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.tv_integral_discount)
    TextView tvIntegralDiscount;
    @BindView(R.id.tv_integral_fee)
    TextView tvIntegralFee;
    @BindView(R.id.tv_pay_other)
    TextView tvOtherFee;
    @BindView(R.id.score_switch)
    Switch mScoreSwitch;
    @BindView(R.id.integral_switch)
    Switch mIntegralSwitch;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    /**
     * Created in initView and filled in updateView with the cart items from the confirmation
     * response.
     */
    private ConfirmOrderAdapter orderAdapter;


    private OrderApi mOrderApi = RetrofitUtil.createApi(OrderApi.class);

    /**
     * The Message.what value that links the background Alipay thread to mHandler; handleMessage
     * acts only on this code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Holds the per-order maximum point and commission deductions; it stays null until the first
     * successful confirmation response, and the switch, text and focus listeners read it.
     */
    private PricePointBean pointRet;

    private ProgressDialog loadingPD;

    private IWXAPI api;
    /**
     * Server-side total before any user deductions; calculatePrice subtracts from this value
     * rather than from the displayed text, so repeated edits do not compound.
     */
    private float mTotalFee = 0;
    /**
     * Read from SPUtil; controls whether the discount row is shown.
     */
    private boolean isIdentity;
    /**
     * Empty default invoice beans that are sent with the order unless savebill replaces them with
     * the user's invoice choice.
     */
    private CompanyBillBean companyBillBean = new CompanyBillBean();
    private PersonalBillBean personalBillBean = new PersonalBillBean();
    private AddedTaxBillBean addedTaxBillBean = new AddedTaxBillBean();

    /**
     * Set by updateAddress from the server address; it is sent with both the confirmation and
     * submit requests, and an empty value blocks submission in onViewClicked.
     */
    private String addressId;

    /**
     * Shared request object: savebill writes invoice type and flag into it before submitOrder
     * fills the rest.
     */
    private OrderSubmitRequest submitRequest;
    private ArrayList<String> skuIds;

    @Override
    protected void initData() {
        // The dialog shown here is dismissed in the confirmation callback's onFinish.
        loadingPD = new ProgressDialog(this);
        loadingPD.setMessage(this.getString(R.string.loading));
        loadingPD.show();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // skuIds is iterated below without a null check, so callers must always pass the "skuIds"
        // list; qty and promotion fields may be absent and remain null.
        skuIds = getIntent().getStringArrayListExtra("skuIds");
        qty = getIntent().getStringExtra("qty");
        promotionFrom = getIntent().getStringExtra("promotionFrom");
        promotionId = getIntent().getStringExtra("promotionId");


        isIdentity = SPUtil.getBoolean(this, "hasIdentity");
        // Joins the SKU ids with commas and trims the trailing one, e.g. ["a","b"] builds "a,b,"
        // and becomes "a,b"; an empty list leaves skuIdStr null.
        StringBuilder sb = new StringBuilder();
        for (String s : skuIds) {
            sb.append(s).append(",");
        }
        if (!TextUtils.isEmpty(sb)) {
            skuIdStr = sb.substring(0, sb.length() - 1);
        }

        // enqueue returns at once, so submitRequest below is created before the response handler
        // runs on the main thread.
        getOrderDetail();
        submitRequest = new OrderSubmitRequest();

    }

    /**
     * Comma-joined form of skuIds, used by the confirmation request and by submit when a quantity
     * is given.
     */
    String skuIdStr = null;
    private String qty;
    private String promotionId;
    private String promotionFrom;



    /**
     * 获取确认订单的信息
     */
    private void getOrderDetail() {

        // Sends the current addressId, which is null on the first call, so the server response
        // supplies the address; it is called again from refreshList after the user picks an
        // address.
        mOrderApi.orderConfirm(qty, skuIdStr, addressId, promotionFrom)
                .enqueue(new MyCallBack<BaseCallModel<OrderConfirmBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<OrderConfirmBean>> response) {
                        confirmBean = response.body().getData();
                        updateView();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        showToast(errMsg);
                        // A failed confirmation leaves nothing to show, so the screen is closed.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onFinish() {
                        // Dismisses the loading dialog shown by initData.
                        super.onFinish();
                        if (loadingPD != null && loadingPD.isShowing()) {
                            loadingPD.dismiss();
                        }
                    }
                });

    }

    /**
     * Last confirmation response; updateView reads address, items and prices from it.
     */
    private OrderConfirmBean confirmBean;

    private void updateView() {
        rlDiscount.setVisibility(isIdentity ? View.VISIBLE : View.GONE);
        // Alipay is the default payment choice each time the view is refreshed.
        cbAlipay.setSelected(true);

        updateAddress(confirmBean.getAddress());
        List<CartItemsBean> cartItems = confirmBean.getCartItems();
        orderAdapter.replaceData(cartItems);
        orderAdapter.notifyDataSetChanged();

        PricesDetailBean prices = confirmBean.getPrices();
        if (prices != null) {
            // pointRet is taken from the price block before the labels below read its maximums.
            pointRet = prices.getPointRet();
            DiscountDetailBean discountDetail = prices.getDiscountDetail();
            tvUserPoint.setText("德分抵扣：可用德分 " + Utils.subZeroAndDot(String.valueOf((pointRet.getMaxUsingPoint()))));
            tvUserCommission.setText("积分抵扣：可用积分 " + Utils.subZeroAndDot(String.valueOf((pointRet.getMaxUsingCommission()))));
            tvLogisticsFee.setText("+" + Utils.getMoney(prices.getLogisticsFee()));
            if (discountDetail != null) {
                tvDiscountFee.setText("-" + Utils.getMoney(discountDetail.getCUT_DOWN()));
            }
            tvGoodsFee.setText("+" + Utils.getMoney(prices.getGoodsFee()));
            tvTotalPrice.setText(Utils.getMoney(prices.getTotalFee()));
            tvRemark.setVisibility(View.GONE);
            // Stores the new base total, then reapplies any deductions already typed so the shown
            // total stays consistent after a refresh.
            mTotalFee = prices.getTotalFee();
            calculatePrice();
        }
        if (pointRet != null) {
            // A maximum of zero disables the matching input, so nothing can be deducted from that
            // source.
            etScore.setEnabled(pointRet.getMaxUsingPoint() != 0);
            etIntegral.setEnabled(pointRet.getMaxUsingCommission() != 0);
        }
    }

    /**
     * Toggles between the address card and the "no address" prompt; on null it leaves addressId
     * unchanged.
     */
    private void updateAddress(Address address) {
        if (address != null) {
            addressId = address.getId();
            rlAddress.setVisibility(View.VISIBLE);
            rlNoAddress.setVisibility(View.GONE);
            tvConsignee.setText("收货人：" + address.getConsignee());
            tvPhone.setText(address.getPhone());
            tvAddress.setText("收货地址：" + address.getDetails());
        } else {
            rlAddress.setVisibility(View.GONE);
            rlNoAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Points count at one tenth of their number while commission is subtracted one to one, e.g.
     * total 100, pointFee 50, commissionFee 3 gives 100 - 5 - 3 = 92.
     */
    private void calculatePrice() {
        float totalPrice = mTotalFee - pointFee / 10 - commissionFee;
        tvTotalPrice.setText(Utils.getMoney(totalPrice));
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        orderAdapter = new ConfirmOrderAdapter(R.layout.item_order_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(orderAdapter);
        rvGoods.setNestedScrollingEnabled(false);

        // Acts only when points are usable; unchecking disables the field and writes "0", which
        // fires the text watcher and resets pointFee to 0 and the total.
        mScoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (pointRet.getMaxUsingPoint() != 0) {
                    if (isChecked) {
                        etScore.setEnabled(true);
                    } else {
                        etScore.setEnabled(false);
                        etScore.setText("0");
                    }
                }
            }
        });
        // Same rule as the point switch, applied to the commission field and commissionFee.
        mIntegralSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (pointRet.getMaxUsingCommission() != 0) {
                    if (isChecked) {
                        etIntegral.setEnabled(true);
                    } else {
                        etIntegral.setEnabled(false);
                        etIntegral.setText("0");
                    }
                }
            }
        });

        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0; a larger value is clamped to the server maximum, e.g.
                // max 200 and input 350 gives scoreNum 200, a discount of 20 and pointFee 200.
                String score = etScore.getText().toString();
                float scoreNum = 0;
                if (!TextUtils.isEmpty(score)) {
                    scoreNum = Float.parseFloat(score);
                    if (scoreNum >= pointRet.getMaxUsingPoint()) {
                        scoreNum = pointRet.getMaxUsingPoint();
                    }
                }

                // pointFee keeps the raw point count; the divide by 10 is applied only for display
                // and in calculatePrice.
                pointFee = scoreNum;
                tvScoreDiscount.setText("德分抵扣" + (scoreNum / 10) + "元");
                tvScoreFee.setText("-" + Utils.getMoney(scoreNum / 10));
                calculatePrice();

            }
        });
        // On losing focus, when the stored amount has reached the maximum, the field text is
        // rewritten to the clamped value so the input matches what is applied.
        etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (pointFee >= pointRet.getMaxUsingPoint()) {
                        etScore.setText(Utils.subZeroAndDot((String.valueOf(pointFee))));
                    }
                } else {
                    // Clears the hint while editing so it does not sit under the typed digits.
                    etScore.setHint("");
                }
            }
        });
        // Same focus rule as the point field, applied with commissionFee and the commission
        // maximum.
        etIntegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (commissionFee >= pointRet.getMaxUsingCommission()) {
                        etIntegral.setText(Utils.subZeroAndDot((String.valueOf(commissionFee))));
                    }
                } else {
                    etIntegral.setHint("");
                }
            }
        });
        etIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parsed and clamped like the point field, but used as a money amount directly,
                // e.g. max 30 and input 45 gives commissionFee 30 and "-30" in the fee row.
                String integral = etIntegral.getText().toString();
                float integralNum = 0;
                if (!TextUtils.isEmpty(integral)) {
                    integralNum = Float.parseFloat(integral);
                    if (integralNum >= pointRet.getMaxUsingCommission()) {
                        integralNum = pointRet.getMaxUsingCommission();
                    }
                }
                commissionFee = integralNum;
                tvIntegralDiscount.setText("积分抵扣" + (integralNum) + "元");
                tvIntegralFee.setText("-" + Utils.getMoney(integralNum));
                calculatePrice();

            }
        });
    }


    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getChileLayout() {
        return R.layout.activity_confirm_goods;
    }

    /**
     * Handles navigation, payment choice and order confirmation for the bound views.
     */
    @OnClick({R.id.iv_back, R.id.rl_invoice, R.id.cb_alipay, R.id.cb_weixin, R.id.tv_confirm,
            R.id.rl_address, R.id.rl_no_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_invoice:
                IntentManager.toInvoiceActivity(this);

                break;
            case R.id.cb_alipay:
                cbAlipay.setSelected(true);
                cbWeixin.setSelected(false);
                break;
            case R.id.cb_weixin:
                cbAlipay.setSelected(false);
                cbWeixin.setSelected(true);
                break;
            case R.id.tv_confirm:
                // Submission requires an address id from the server response or from a refreshList
                // event.
                if (TextUtils.isEmpty(addressId)) {
                    showToast("请填写收货地址");
                    return;
                }
                submitOrder();
                break;
            case R.id.rl_address:

               IntentManager.toReceiveAddressActivity(this,true);
                break;
            case R.id.rl_no_address:
                IntentManager.toAddressDetailActivity(this, null);
                break;
        }
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // Reuses the dialog from initData; it is dismissed in onFail or later in orderPay's
        // callbacks.
        if (loadingPD != null) {
            loadingPD.show();
        }
        submitRequest.setAddressId(addressId);
        // A non-empty qty marks a single-SKU purchase, so the joined skuIdStr goes out with an
        // empty list; otherwise skuIds is sent as a list and skuId is null. For example, qty "2"
        // sends skuId "a" and skuIds [].
        submitRequest.setSkuId(TextUtils.isEmpty(qty) ? null : skuIdStr);
        submitRequest.setQty(qty);
        submitRequest.setSkuIds(TextUtils.isEmpty(qty) ? skuIds : new ArrayList());
        submitRequest.setCompanyBill(companyBillBean);
        submitRequest.setAddedTaxBill(addedTaxBillBean);
        submitRequest.setIspickup(null);
        submitRequest.setPersonalBill(personalBillBean);
        submitRequest.setRemark(edRemark.getText().toString().trim());
        // Sends the clamped raw counts; pointFee is not divided by 10 here.
        submitRequest.setSelectPoint(pointFee);
        submitRequest.setSelectCommission(commissionFee);
        submitRequest.setPromotionFrom(promotionFrom);
        mOrderApi.orderSubmit(submitRequest).
                enqueue(new MyCallBack<BaseCallModel<OrderSubmitBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<OrderSubmitBean>> response) {
                        // The main order id from the submit response is passed to orderPay along
                        // with a pay type string chosen from the current icon selection.
                        OrderSubmitBean.MainOrderBean orderVO = response.body().getData().getMainOrderVO();
                        String parentId = orderVO.getId();
                        if (!TextUtils.isEmpty(orderVO.getId())) {
                            orderPay(orderVO.getId(), cbAlipay.isSelected() ? "ALIPAY" : "WEIXIN_APP");
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // Order submission failures show the payment-failed toast and close the
                        // dialog.
                        showToast("支付失败");
                        if (loadingPD != null && loadingPD.isShowing()) {
                            loadingPD.dismiss();
                        }
                    }
                });

    }

    private float pointFee = 0;
    private float commissionFee = 0;

    /**
     * Second step after submit: it asks the server for payment parameters for the main order and
     * launches the chosen payment client.
     */
    private void orderPay(String mainId, String
            payType) {
        mOrderApi.getPayData(mainId, payType).enqueue(new Callback<BaseCallModel<PayInfoBean>>() {
            @Override
            public void onResponse(Call<BaseCallModel<PayInfoBean>> call, Response<BaseCallModel<PayInfoBean>> response) {
                if (loadingPD != null && loadingPD.isShowing()) {
                    loadingPD.dismiss();
                }
                BaseCallModel<PayInfoBean> callModel = response.body();
                if (callModel != null) {
                    PayInfoBean infoBean = callModel.getData();
                    if (infoBean != null) {
                        // A non-empty trade number in the response is treated as the order already
                        // being paid, so the user goes straight to the main screen without
                        // launching a client.
                        if (!TextUtils.isEmpty(infoBean.getTradeNo())) {
                            showToast("支付成功");
                            IntentManager.toMainUIActivity(ConfirmGoodsActivity.this);
                            return;
                        }
                        // The icon selection is read again here, when the response arrives, rather
                        // than taken from payType.
                        if (cbAlipay.isSelected()) {
                            alipay(infoBean.getAlipay());
                        } else {
                            // Copies each server-supplied field into the PayReq one to one; api
                            // was registered in initData.
                            PayReq request = new PayReq();
                            request.appId = infoBean.getAppid();
                            request.partnerId = infoBean.getPartnerid();
                            request.prepayId = infoBean.getPrepayid();
                            request.nonceStr = infoBean.getNoncestr();
                            request.timeStamp = infoBean.getTimestamp();
                            request.packageValue = infoBean.getPackageX();
                            request.sign = infoBean.getSign();
                            request.extData = "app data";
                            api.sendReq(request);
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
                if (loadingPD != null && loadingPD.isShowing()) {
                    loadingPD.dismiss();
                }
                showToast("获取支付信息失败");
            }
        });
    }

    private String orderInfo;

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread, and its result map
     * is posted to mHandler for handling on the thread that created mHandler.
     */
    private void alipay(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmGoodsActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction, so handleMessage runs on the main thread and can start
     * activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes navigate to the main screen; only the toast text differs.
                        IntentManager.toMainUIActivity(ConfirmGoodsActivity.this);
                        showToast("支付成功");
                    } else {
                        IntentManager.toMainUIActivity(ConfirmGoodsActivity.this);
                        showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Receives the address chosen on the address screens, shows it and records its id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AddressListRefreshEvent event) {
        if (event != null) {
            Address bean = event.getAddress();
            updateAddress(bean);
            addressId = bean.getId();
            // Fetches confirmation data again with the new addressId so fees are recomputed for
            // that address.
            getOrderDetail();
        }
    }

    /**
     * Replaces the three invoice beans with the user's choice and marks the request as needing an
     * invoice; submitOrder later copies the beans into submitRequest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savebill(OrderBillEvent event) {
        if (event != null) {
            BillBean billBean = event.getBillBean();
            addedTaxBillBean = billBean.getAddedTaxBillBean();
            personalBillBean = billBean.getPersonalBillBean();
            companyBillBean = billBean.getCompanyBillBean();
            submitRequest.setBillFormType(billBean.getBillFormType());
            tvInvoice.setText(event.getBillText());
            submitRequest.setNeedInvoice(true);
        }
    }
}

/*
 * Shows a prize the user can claim and turns it into an order once a delivery address is chosen.
 * Setup asks the view model for the prize by applyId and skuId and observes its prize and
 * order-creation live data, while bindPrizeGoods fills the goods card from a PrizeReceiveBean. The
 * chosen address returns through onActivityResult under request code 257 and is kept in addressId
 * and the three receiver strings; resetAddress clears them. toCreateOrder needs an address and
 * shows a confirmation dialog whose confirm path runs submitOrder, which needs prizeBean.
 */
package com.telrozo.hanwei.business.prize.prizereceive.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.AddressIdEventBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;
import com.telrozo.hanwei.business.order.confirmorder.model.ValidatorBean;
import com.telrozo.hanwei.business.order.confirmorder.ui.ConfirmAddressDialog;
import com.telrozo.hanwei.business.prize.prizereceive.model.PrizeReceiveBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.widget.TagTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import prize.receive.ui.OrderDetailNavObserver;
import prize.receive.ui.PrizeReceiveObserver;
import prize.order.viewmodel.PrizeOrderViewModel;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.common.util.SpHelper;

/**
 * 奖品领取
 */
@Route(path = "/view/acceptAward")
public class PrizeReceiveActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize_receive;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_prize_receive;
    }

    public LinearLayout emptyAddressLayout;
    public View emptyAddressView;
    public RelativeLayout selectedAddressLayout;
    public TextView receiverNameText;
    public TextView receiverMobileText;
    public TextView receiverAddressText;
    public ImageView goodsImage;
    public TagTextView goodsNameText;
    public TextView timeText;
    public TextView specText;
    public TextView numText;
    public TextView priceText;
    public TextView tagText;
    /**
     * -1 means no address is chosen. toCreateOrder rejects any negative value, and submitOrder
     * only puts the id on the form when it is above zero.
     */
    public long addressId = -1;
    /**
     * Nothing in this class assigns it, and submitOrder returns without sending anything while it
     * is null.
     */
    public PrizeReceiveBean prizeBean;
    public String receiverName;
    public String receiverMobile;
    public String fullAddress;
    @Autowired(name = "apply_id")
    public int applyId;
    @Autowired(name = "sku_id")
    public long skuId;
    public PrizeOrderViewModel viewModel;

    @Override
    public void initContent() {
        emptyAddressView = (findViewById(R.id.clEmptyAddressLayout));
        goodsImage = (findViewById(R.id.imgPrizeImage));
        goodsNameText = findViewById(R.id.tvPrizeName);
        timeText = findViewById(R.id.tvPrizePeriod);
        specText = findViewById(R.id.tvPrizeSpec);
        numText = findViewById(R.id.tvPrizeNum);
        priceText = findViewById(R.id.tvPrizePrice);
        tagText = findViewById(R.id.tvPrizeTag);
        emptyAddressLayout = (findViewById(R.id.addAddressLayout));
        selectedAddressLayout = (findViewById(R.id.receiveAddressDetailLayout));
        receiverNameText = (findViewById(R.id.tvUserName));
        receiverMobileText = (findViewById(R.id.tvMobile));
        receiverAddressText = (findViewById(R.id.tvAddress));

        // The prize request is made before the observers are attached, which relies on LiveData
        // handing its latest value to an observer when it becomes active.
        viewModel = ViewModelProviders.of(this).get(PrizeOrderViewModel.class);
        viewModel.receivePrize(applyId, skuId);

        viewModel.prizeReceiveLiveData.observe(this, new PrizeReceiveObserver(this));
        viewModel.orderCreatLiveData.observe(this,new OrderDetailNavObserver(this));
        // When an address is deleted on another screen and its id matches the one chosen here, the
        // selection is cleared so no order goes to a removed address.
        LiveEventBus.get().with("edit_address_delete", AddressIdEventBean.class).observe(this, addrBean ->{
            if(addrBean.getAddressId()==addressId){
                resetAddress();
            }
        });
    }


    /**
     * Opens the address list in selection mode under request code 257, which onActivityResult
     * matches to read the picked address.
     */
    public void editAddressClick(View view) {
        ARouter.getInstance().build("/view/myAddress")
                .withBoolean("from_order_confirm", true).navigation(this, 257);
    }

    public final void resetAddress() {
        emptyAddressLayout.setVisibility(View.VISIBLE);
        selectedAddressLayout.setVisibility(View.GONE);
        addressId = -1;
        fullAddress="";
        receiverName = "";
        receiverMobile = "";
    }

    /**
     * Cancelling the dialog reopens the address list with the same request code, so a new choice
     * comes back through onActivityResult. Only confirming leads to submitOrder.
     */
    public void toCreateOrder(View view) {
        if (addressId < 0) {
            showMessage(getString(R.string.error_need_choose_address));
            return;
        }
        ConfirmAddressDialog confirmDialog = new ConfirmAddressDialog();
        confirmDialog.setName(receiverName);
        confirmDialog.setPhone(receiverMobile);
        confirmDialog.setAddress(fullAddress);
        confirmDialog.setCancelListener(new ConfirmAddressDialog.AddressCancelListener() {
            @Override
            public void cancel() {
                ARouter.getInstance().build("/view/myAddress")
                        .withBoolean("from_order_confirm", true).navigation(PrizeReceiveActivity.this, 257);
            }
        });
        confirmDialog.setConfirmListener(new ConfirmAddressDialog.AddressConfirmListener() {
            @Override
            public void onConfirm() {
                submitOrder();
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the order from prizeBean's sku, quantity, stride flag and activity fields, links it
     * to the claim through applyId, and sets the validator's total pay to "0". When the app is
     * acting for another user, the acting id stored in preferences is attached. The loading
     * indicator is shown first, and the callback given to createOrder hides it and shows its
     * message.
     */
    public void submitOrder() {
        if (prizeBean == null) {
            return;
        }
        OrderCreateForm order = new OrderCreateForm();
        if (ServiceFactory.isActing(this)) {
            order.setIsActing(1);
            String actingId = SpHelper.getInstance(this)
                    .getString("hanwei_user_acting_id", "");
            order.setActingId(actingId);
        }
        order.setApiType(3);
        order.setPayOperate("1");
        order.setSkuId(String.valueOf(prizeBean.getSkuId()));
        order.setQty(prizeBean.getNum());
        order.setPayType(0);
        // An addressId of 0 passes the check in toCreateOrder but is left off the form here.
        if (addressId > 0) {
            order.setAddressId(addressId);
        }
        OrderCreateForm.Activity activity = new OrderCreateForm.Activity();
        order.setIsStride(prizeBean.getIsStride());
        activity.setActivityId(prizeBean.getActivityId());
        activity.setActivityType(prizeBean.getActivityType());
        activity.setApplyId(applyId);
        ValidatorBean validatorBean = new ValidatorBean();
        validatorBean.setTotalPay("" + 0);
        order.setValidator(validatorBean);
        order.setActivity(activity);
        showCommonLoading();
        viewModel.createOrder(order, (t, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });
    }

    /**
     * Self-supported goods (isSelfSupport == 1) get the self-support tag next to the name. A
     * missing time still shows the time label with an empty value, but a missing spec hides the
     * spec line.
     */
    public final void bindPrizeGoods(PrizeReceiveBean bean) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = bean.getImgUrl();
        builder.target = goodsImage;
        builder.placeholder = R.mipmap.default_preview_icon;
        builder.build()
                .submit();
        if (TextUtils.isEmpty(bean.getGoodsName())) {
            goodsNameText.setText("");
        } else {
            if (bean.getIsSelfSupport() == 1) {
                goodsNameText.setContentAndTag(bean.getGoodsName(), PrizeReceiveActivity.this.getResources().getString(R.string.self_support));
            } else {
                goodsNameText.setText(bean.getGoodsName());
            }
        }
        String time = null;
        if (TextUtils.isEmpty(bean.getTime())) {
            time = "";
        } else {
            time = bean.getTime();
        }
        timeText.setText(PrizeReceiveActivity.this.getResources().getString(R.string.prize_time, time));
        if (!TextUtils.isEmpty(bean.getSpec())) {
            specText.setText(PrizeReceiveActivity.this.getResources().getString(R.string.prize_spec, bean.getSpec()));
        } else {
            specText.setVisibility(View.GONE);
        }
        numText.setText(PrizeReceiveActivity.this.getResources().getString(R.string.prize_number, bean.getNum() + ""));
        priceText.setText(bean.getSellingPrice());
        tagText.setText(bean.getTagName());
    }


    /**
     * Only request code 257 is handled. A null intent leaves the current address as it is, while
     * an intent without an address bean clears the selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 257:
                if (data != null) {
                    MyAddressBean.AddressListBean addressBean = (MyAddressBean.AddressListBean) data.getSerializableExtra("address_bean_key");
                    if (addressBean != null) {
                        emptyAddressLayout.setVisibility(View.GONE);
                        selectedAddressLayout.setVisibility(View.VISIBLE);
                        bindAddress(addressBean);
                    } else {
                        resetAddress();
                    }
                }
        }
    }

    /**
     * The receiver fields are kept as well as displayed because toCreateOrder hands them to the
     * confirmation dialog. fullAddress joins province, city, district, street and detail with no
     * separator, so "A", "B", "C", "D", "E" gives "ABCDE".
     */
    public final void bindAddress(MyAddressBean.AddressListBean addressBean) {
        addressId = addressBean.getAddressId();
        receiverNameText.setText(addressBean.getName());
        receiverName = addressBean.getName();
        receiverMobileText.setText(addressBean.getMobile());
        receiverMobile = addressBean.getMobile();
        fullAddress = addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getDistricName() + addressBean.getStreetName() + addressBean.getAddress();
        receiverAddressText.setText(fullAddress);
    }

}

/*
 * Drives a bottom bar on the goods detail screen with an add-to-cart button and a buy button.
 * initContentView binds the views via initView, which hides the cart for suit types 2 and 3 and
 * applies sold-out or goodsStatus styling. It then wires both buttons to the SKU picker: the cart
 * uses delivery mode -1 and the buy button mode 1, each behind its own intercept flag. Countdown
 * and distribution-range events toggle the two buttons through setButtonState and the
 * enable/disable helpers. Exceptions in setup or event handling are logged, and the user is sent
 * to the main route on tab 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

import app.logging.Logger;

public class GoodsDetailBottomPayPointExchangeFragment extends GoodsDetailBottomBaseFragment {
    public RelativeLayout buyButton;
    public TextView statusText;
    public TextView cartButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_bottom_pay_point_exchange;
    }

    @Override
    public void initContentView(View inflate) {
        super.initContentView(inflate);
        try {
            initView(inflate);

            // The cart checks getAddCart while buy checks getBuyNow, so the two buttons can be
            // intercepted independently. The delivery mode must be set before showSkuPicker so the
            // picker opens in the matching mode.
            cartButton.setOnClickListener(view -> {
                if (goodsDetail.getInterceptInfo().getAddCart() == 1) {
                    showInterceptDialog(goodsDetail.getInterceptInfo());
                    return;
                }
                skuPickDialog.setDeliveryMode(-1);
                showSkuPicker();
            });
            buyButton.setOnClickListener(view -> {
                if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                    showInterceptDialog(goodsDetail.getInterceptInfo());
                    return;
                }
                skuPickDialog.setDeliveryMode(1);
                showSkuPicker();
            });
        }catch (Exception e)
        {
            String erinfo=e.toString();
            Logger.logError(erinfo);

            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean event) {
        try
        {
            String erinfo = "收到倒计时状态改变事件 : " + event.toString();
            Logger.logError(erinfo);


            // Status 0 enables both buttons, status 1 shows the notice state and disables the
            // cart, and any other value changes nothing.
            if (event.getCurrentStatus() == 0) {
                // 有资格购买
                enableBuyButton();
                enableCartButton();
            } else if (event.getCurrentStatus() == 1) {
                statusText.setText(getString(R.string.goods_detail_action_notice));
                setButtonState(3);
                disableCartButton();
            }
        }catch (Exception e)
        {
            String erinfo=e.toString();
            Logger.logError(erinfo);

            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean event) {
        try
        {
            // Status 1 applies state 1 and disables the cart; status 0 mirrors the countdown path.
            if (event.getStatus() == 0) {
                // 有资格购买
                enableBuyButton();
                enableCartButton();
            } else if (event.getStatus() == 1) {
                setButtonState(1);
                disableCartButton();
            }
        }catch (Exception e)
        {
            String erinfo=e.toString();
            Logger.logError(erinfo);

            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Unlike the buy bar with a detail button, state 2 here greys the text and disables the buy
     * button instead of showing a start time.
     */
    public final void setButtonState(int status) {
        switch (status) {
            case 0:
                statusText.setText(getString(R.string.goods_detail_action_over));
                statusText.setTextColor(getResources().getColor(R.color.color_999999));
                buyButton.setEnabled(false);
                break;
            case 1:
                // With a shop price, case 1 keeps the current status text and only greys it and
                // disables the button; without one, it writes the buy text.
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                    statusText.setTextColor(getResources().getColor(R.color.color_999999));
                    buyButton.setEnabled(false);
                } else {
                    statusText.setText(getString(R.string.goods_detail_action_buy));
                    statusText.setTextColor(getResources().getColor(R.color.color_999999));
                    buyButton.setEnabled(false);
                }
                break;
            case 2:
                statusText.setText(getString(R.string.goods_detail_action_hour));
                statusText.setTextColor(getResources().getColor(R.color.color_999999));
                buyButton.setEnabled(false);
                break;
            case 3:
                statusText.setText(getString(R.string.goods_detail_action_notice));
                statusText.setTextColor(getResources().getColor(R.color.color_999999));
                buyButton.setEnabled(false);
                break;
        }
    }

    public final void initView(View rootView) {
        buyButton = rootView.findViewById(R.id.btn_buy);
        statusText = rootView.findViewById(R.id.status_text);
        cartButton = rootView.findViewById(R.id.btn_cart);

        // Suit types 2 and 3 hide the cart and give the buy button a weight of 225; the cast
        // assumes a LinearLayout parent.
        if (goodsDetail.getSuitType() == 2 || goodsDetail.getSuitType() == 3) {
            cartButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams buyButtonLp = (LinearLayout.LayoutParams) buyButton.getLayoutParams();

            buyButtonLp.weight = 225;
            buyButton.setLayoutParams(buyButtonLp);
        }

        // 卖完
        if (goodsDetail.getIsSellOut() == 1 && !(userInfo.isSeckill() && userInfo.isGroupBuying() && userInfo.isBargain() && userInfo.isSubHall())) {
            setButtonState(0);
            disableCartButton();
        }

        // goodsStatus is checked after sell-out and overwrites its text; 1 maps to state 0, 2 to
        // state 2 and 4 to state 3.
        if (goodsStatus == 1) {
            setButtonState(0);
            disableCartButton();
        }
        // 未开始
        if (goodsStatus == 2) {
            setButtonState(2);
        }
        if (goodsStatus == 4) {
            setButtonState(3);
        }
    }

    /**
     * Leaves statusText's wording as it was, so a previous notice or over text stays visible in
     * white.
     */
    public final void enableBuyButton() {
        buyButton.setBackgroundResource(R.drawable.btn_orange_selector_1);
        statusText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        buyButton.setEnabled(true);
    }

    /**
     * Greys and disables the cart; enableCartButton reverses all three changes.
     */
    public final void disableCartButton() {
        cartButton.setBackgroundResource(R.drawable.btn_transparent_whit_selector);
        cartButton.setTextColor(getActivity().getResources().getColor(R.color.color_E6E6E6));
        cartButton.setEnabled(false);
    }

    public final void enableCartButton() {
        cartButton.setBackgroundResource(R.drawable.btn_tangerine_selector);
        cartButton.setTextColor(getActivity().getResources().getColor(R.color.color_FF912C));
        cartButton.setEnabled(true);
    }
}

/*
 * Goods detail bottom bar whose layout and actions depend on the member level read from
 * goodsDetail. initContentView binds the views, picks mode and the button labels, then applies the
 * sold-out greying and attaches the click handlers in that order. The sold-out step comes after
 * the level branch, so its texts override the labels set there. Distribution range events enable
 * or disable the buy button. Countdown events are ignored.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

public class GoodsDetailBottomAgentFragment extends GoodsDetailBottomBaseFragment {

    public TextView buyText;
    public TextView buyPriceText;
    public RelativeLayout buyLayout;
    public RelativeLayout cartLayout;
    public TextView cartText;
    public TextView cartPriceText;

    /**
     * Set once in initContentView. The buy click handler reads it at click time, sharing the goods
     * for 2 and opening the SKU picker for 1.
     */
    public int mode; //1-零售 2-分销

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_bottom_agent_layout;
    }

    @Override
    public void initContentView(View parentView) {
        super.initContentView(parentView);
        buyText = parentView.findViewById(R.id.buy_text);
        buyPriceText = parentView.findViewById(R.id.buy_price);
        buyLayout = parentView.findViewById(R.id.buy_layout);
        cartLayout = parentView.findViewById(R.id.cart_layout);
        cartText = parentView.findViewById(R.id.cart_text);
        cartPriceText = parentView.findViewById(R.id.cart_price);
        parentView.findViewById(R.id.buy_price);

        // Level 2 is retail with no cart button. Levels 3 and 5 are retail with the cart button
        // shown. Every other level falls to mode 2.
        if (goodsDetail.getMemberLevel() == 2) {
            mode = 1;
            cartLayout.setVisibility(View.GONE);
        } else if (goodsDetail.getMemberLevel() == 3 || goodsDetail.getMemberLevel() == 5) {
            mode = 1;
            cartLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())){
                // parseDouble throws NumberFormatException for a non-numeric share price. A value
                // equal to zero such as "0.00" takes the pay label, while "12.50" shows "12.50元"
                // beside the agent buy label.
                double num= Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice());
                if(num != 0){
                    buyPriceText.setVisibility(View.VISIBLE);
                    buyPriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice()+"元");
                    buyText.setText(getString(R.string.goods_detail_bottom_agent_buy));
                }else{
                    buyText.setText(getString(R.string.goods_detail_bottom_agent_buy_pay));
                }
            }else{
                buyText.setText(getString(R.string.goods_detail_bottom_agent_buy_pay));
            }

        } else {
            // Mode 2 writes the share price and label into the cart views. A missing price uses
            // the pay label instead.
            mode = 2;
            cartLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
                cartPriceText.setVisibility(View.VISIBLE);
                cartPriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "元");
                cartText.setText(getString(R.string.goods_detail_bottom_agent_cart));
            } else {
                cartText.setText(getString(R.string.goods_detail_bottom_agent_buy_pay));
            }
        }

        // Flag 1 disables both layouts, greys every label and replaces the cart text with the
        // out-of-stock string.
        if (goodsDetail.getIsSellOut() ==1){
            cartText.setText(getString(R.string.cart_list_pont_out_of_stock));
            cartLayout.setEnabled(false);
            buyText.setTextColor(getResources().getColor(R.color.color_cccccc));
            buyPriceText.setTextColor(getResources().getColor(R.color.color_cccccc));
            cartPriceText.setTextColor(getResources().getColor(R.color.color_cccccc));
            buyLayout.setEnabled(false);
            cartText.setTextColor(getResources().getColor(R.color.color_cccccc));
        }

        // The intercept check runs first, so buyNow == 1 shows the intercept dialog in either
        // mode.
        buyLayout.setOnClickListener(view -> {
            if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                showInterceptDialog(goodsDetail.getInterceptInfo());
            } else {
                if (mode == 2) {
                    shareGoods();
                } else {
                    showSkuPicker();
                }
            }
        });

        // The cart button shares the goods in every mode and has no intercept check.
        cartLayout.setOnClickListener(view -> {
            shareGoods();
        });
    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean eventBean) {
        // Status 1 disables the buy layout. Any other status enables it again, including after the
        // sold-out step disabled it.
        if (eventBean.getStatus() == 1) {
            buyLayout.setEnabled(false);
            cartText.setTextColor(getResources().getColor(R.color.color_cccccc));
        } else {
            buyLayout.setEnabled(true);
            cartText.setTextColor(getResources().getColor(R.color.color_action_white));
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean countDownStatusChangeEventBean) {

    }
}

/*
 * Drives a SKU picker bottom bar laid out like the normal bar. It has a confirm button, a second
 * button routed to onAddToCart and a price area routed to onBuyNow, but it labels a price area
 * with no price using the exchange-now string. The inherited mode picks whether the confirm button
 * or the price layout is shown. The inherited status sets every view's text, color and enabled
 * state through updateState, which initContentView runs once after binding and refresh reruns.
 * Unlike the normal bar, the second button is never hidden here.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;

/**
 * 公共底部栏，包括：加入购物车，立即购买
 */
public class SkuPickerPayPointExchangBottomFragment extends SkuPickerBaseBottomeFragment {

    /**
     * These views stay null until initContentView binds them, so the state methods check
     * priceView, and buyLayout with it, before styling.
     */
    public LinearLayout priceLayout;
    public TextView secondButton;
    public TextView priceView;
    public RelativeLayout buyLayout;

    public SkuPickerPayPointExchangBottomFragment(int kind) {
        super(kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_pay_point_exchang_bottom;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        priceLayout = view.findViewById(R.id.ll_price);
        secondButton = view.findViewById(R.id.tv_cart);
        priceView = view.findViewById(R.id.tv_price);
        buyLayout = view.findViewById(R.id.ll_buy);
        // Mode 1 shows the price layout instead of the confirm button; any other mode shows the
        // button and hides the price layout.
        button.setVisibility(mode == 1 ? View.GONE: View.VISIBLE);
        priceLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // Runs only after all views are bound, because updateState and updatePriceState read
        // priceView and buyLayout together.
        updateState();
        button.setOnClickListener(v -> {
            if (null != listener) {
                ((SkuPickActionHandler) listener).onGiftSelected(0);
            }
        });
        secondButton.setOnClickListener(v -> {
            if (null != listener) {
                ((SkuPickActionHandler) listener).onAddToCart();
            }
        });
        buyLayout.setOnClickListener(v -> {
            if (null != listener) {
                ((SkuPickActionHandler) listener).onBuyNow();
            }
        });
    }

    @Override
    public void refresh() {
        updateState();
    }

    /**
     * 修改购物车价格样式
     */
    public final void updatePriceState(boolean enable){
        // The color and the buy layout's enabled flag are set the same way whatever the price. An
        // empty or null shop price also swaps the text for the exchange-now label, while a present
        // price keeps the current text.
        if(enable){
            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())){
                priceView.setTextColor(getResources().getColor(R.color.button_text_enabled));
                buyLayout.setEnabled(true);
            }else{
                priceView.setTextColor(getResources().getColor(R.color.button_text_enabled));
                buyLayout.setEnabled(true);
                priceView.setText(getString(R.string.goods_detail_exchange_now));
            }
        }else{
            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())){
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
            }else{
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
                priceView.setText(getString(R.string.goods_detail_exchange_now));
            }
        }
    }

    @Override
    public void disable() {
        if (null != priceView) {
            priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
            buyLayout.setEnabled(false);
        }
        // Status 1 is excluded so the second button stays enabled, as updateState sets it for that
        // status.
        if (null != secondButton && status!= 1) {
            secondButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
            secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_disabled);
            secondButton.setEnabled(false);
        }
        if (null != button) {
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            button.setEnabled(false);
        }
    }

    @Override
    public void updateState() {
        // Statuses -1, 10, 1, 2 and 0 each set all three targets, and any other value changes
        // nothing.
        if (status == -1) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setText(getString(R.string.goods_detail_goods_status_sale_out));
                button.setEnabled(false);
            }
            if (null != secondButton) {
                secondButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_disabled);
                secondButton.setEnabled(false);
            }
            if (null != priceView) {
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
                priceView.setText(getString(R.string.goods_detail_goods_status_sale_out));
            }
        } else if (status == 10) {
            // Status 10 disables both buttons and leaves the price text to updatePriceState, so a
            // SKU with a price keeps the text it shows.
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setText(getString(R.string.app_dialog_sure));
                button.setEnabled(false);
            }
            if (null != secondButton) {
                secondButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_disabled);
                secondButton.setEnabled(false);
            }
            if (null != priceView) {
                updatePriceState(false);
            }
        } else if (status == 1) {
            if (null != button) {
                // Kind -1 is the only case where status 1 leaves the confirm button enabled,
                // labelled with the confirm string.
                if(kind == -1){
                    button.setText(getString(R.string.app_dialog_sure));
                    button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                    button.setEnabled(true);
                }else{
                    button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                    button.setText(getString(R.string.goods_detail_activity_status_pre));
                    button.setEnabled(false);
                }
            }
            // Under status 1, the second button stays enabled and red while the price area is
            // disabled.
            if (null != secondButton) {
                secondButton.setTextColor(getResources().getColor(R.color.text_red));
                secondButton.setEnabled(true);
                secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_enabled);
            }
            if (null != priceView) {
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
                priceView.setText(getString(R.string.goods_detail_activity_status_pre));
            }
        } else if (status == 2) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setText(getString(R.string.goods_detail_activity_status_end));
                button.setEnabled(false);
            }
            if (null != secondButton) {
                secondButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                secondButton.setEnabled(false);
                secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_disabled);
            }
            if (null != priceView) {
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
                priceView.setText(getString(R.string.goods_detail_activity_status_end));
            }
        } else if (status == 0) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                button.setText(getString(R.string.app_dialog_sure));
                button.setEnabled(true);
            }
            if (null != secondButton) {
                secondButton.setTextColor(getResources().getColor(R.color.text_red));
                secondButton.setEnabled(true);
                secondButton.setBackgroundResource(R.drawable.bg_sku_second_button_enabled);
            }
            if (null != priceView) {
                // For example, status 0 with an empty shop price gives an enabled price area that
                // reads the exchange-now label.
                updatePriceState(true);
            }
        }
    }
}

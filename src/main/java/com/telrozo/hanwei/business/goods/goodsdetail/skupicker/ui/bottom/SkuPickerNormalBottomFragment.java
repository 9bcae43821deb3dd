/*
 * Drives the standard SKU picker bottom bar, which has three click targets: a confirm button, a
 * second button that adds to cart, and a price area that buys now. The inherited mode decides
 * whether the confirm button or the price layout is visible. The inherited status drives text,
 * color and enabled state through updateState, which initContentView, refresh and outside callers
 * share. updatePriceState styles only the price area and reads the current SKU's shop price from
 * goodsDetail, so goodsDetail and its current SKU must be non-null whenever the price view is
 * bound. Clicks go to the listener cast as SkuPickActionHandler and are ignored while it is null.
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
public class SkuPickerNormalBottomFragment extends SkuPickerBaseBottomeFragment {

    /**
     * These views stay null until initContentView runs, so the state methods null-check a view
     * before using it. buyLayout is touched only after priceView passes its check, because both
     * are bound together.
     */
    public LinearLayout priceLayout;
    public TextView secondButton;
    public TextView priceView;
    public RelativeLayout buyLayout;

    public SkuPickerNormalBottomFragment(int kind) {
        super(kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_normal_bottom;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        priceLayout = view.findViewById(R.id.ll_price);
        secondButton = view.findViewById(R.id.tv_cart);
        priceView = view.findViewById(R.id.tv_price);
        buyLayout = view.findViewById(R.id.ll_buy);
        // Mode 1 shows the price layout in place of the confirm button, and every other mode does
        // the reverse.
        button.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        priceLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // This only changes visibility; updateState still styles and enables the hidden second
        // button.
        if(locked){
            secondButton.setVisibility(View.GONE);
        }
        // Suit types 2 and 3 also hide the second button, whether or not locked is set.
        if(goodsDetail.getSuitType() == 2 || goodsDetail.getSuitType() == 3){
            secondButton.setVisibility(View.GONE);
        }
        // Applies the state for the current status. The click listeners below are attached whether
        // or not the targets end up enabled.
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
        // Both branches set the same color and enabled flag whatever the price. The shop price
        // only decides whether the text is replaced: a non-empty price keeps the current text,
        // while an empty or null price switches it to the buy-now label.
        if(enable){
            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())){
                priceView.setTextColor(getResources().getColor(R.color.button_text_enabled));
                buyLayout.setEnabled(true);
            }else{
                priceView.setTextColor(getResources().getColor(R.color.button_text_enabled));
                buyLayout.setEnabled(true);
                priceView.setText(getString(R.string.goods_detail_buy_now));
            }
        }else{
            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())){
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
            }else{
                priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
                buyLayout.setEnabled(false);
                priceView.setText(getString(R.string.goods_detail_buy_now));
            }
        }
    }

    @Override
    public void disable() {
        if (null != priceView) {
            priceView.setTextColor(getResources().getColor(R.color.button_text_disabled));
            buyLayout.setEnabled(false);
        }
        // While status is 1, the second button keeps its look and stays clickable, which matches
        // updateState enabling it for that status.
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
        // Each handled status styles all three targets. A status outside -1, 10, 1, 2 and 0 leaves
        // every view as it was.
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
                // Keeps the price text in disabled style unless the shop price is empty, in which
                // case it shows the buy-now label.
                updatePriceState(false);
            }
        } else if (status == 1) {
            if (null != button) {
                // Under status 1, kind -1 makes the confirm button usable with the confirm label;
                // any other kind disables it with the pre-activity label.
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
            // Under status 1, adding to cart stays enabled while the price area is disabled, so
            // the second button is the only target taking clicks unless kind is -1.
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
                // For example, status 0 with an empty shop price enables the price area and shows
                // the buy-now label. With a price set, the price area is enabled and its text is
                // left alone.
                updatePriceState(true);
            }
        }
    }
}

/*
 * Bottom bar with a buy button and a presell block. Mode 1 hides the button and shows the presell
 * price layout, and other modes do the reverse. The button reports 0 to the listener, and the buy
 * layout calls onBuyNow. updateState, which refresh reuses, sets both controls per status, and
 * statuses 10 and 0 send the presell block through applyPresellState.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

public class SkuPickerFullPresellBottomFragment extends SkuPickerBaseBottomeFragment {
    public LinearLayout priceLayout;
    public RelativeLayout buyLayout;
    public TextView presellText;

    public SkuPickerFullPresellBottomFragment(int status) {
        super(status);
    }

    @Override
    public void initContentView(View view) {
        button     = view.findViewById(R.id.tv_sku_buy);
        priceLayout = view.findViewById(R.id.presell_add_cart_layout);
        presellText = view.findViewById(R.id.tv_sku_buy_presell);
        buyLayout  = view.findViewById(R.id.buy_enable_button);

        // Visibility is fixed here from mode as it was when the view was built; a later setMode
        // only stores the value.
        button.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        priceLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);

        updateState();

        button.setOnClickListener(v -> {
            if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(0);
        });

        // Both handlers rely on the enabled flags set by updateState and disable() to block
        // clicks.
        buyLayout.setOnClickListener(v -> {
            if (listener != null) ((SkuPickActionHandler) listener).onBuyNow();
        });
    }

    /**
     * Both shop-price branches set the same deposit label, so the result depends only on enable:
     * true gives white text and a clickable buyLayout, false gives grey text and a disabled one.
     * goodsDetail and its current SKU must be non-null.
     */
    public final void applyPresellState(boolean enable) {
        if (enable) {
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                presellText.setTextColor(getResources().getColor(R.color.white));
                buyLayout.setEnabled(true);
                presellText.setText(getString(R.string.presell_pay_deposit));
            } else {
                presellText.setTextColor(getResources().getColor(R.color.white));
                buyLayout.setEnabled(true);
                presellText.setText(getString(R.string.presell_pay_deposit));
            }
        } else {
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                buyLayout.setEnabled(false);
                presellText.setText(getString(R.string.presell_pay_deposit));
            } else {
                presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                buyLayout.setEnabled(false);
                presellText.setText(getString(R.string.presell_pay_deposit));
            }
        }
    }

        @Override public int getLayoutId() {
        return R.layout.kit_dialog_sku_picker_full_presell;
    }

    @Override
    public void disable() {
        // buyLayout is used under the presellText check because both are bound together in
        // initContentView.
        if (presellText != null) {
            presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            buyLayout.setEnabled(false);
        }
        if (button != null) {
            button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            button.setEnabled(false);
        }
    }

    @Override public void refresh() {
        updateState();
    }

    /**
     * Updates the button and the presell block separately, each under its own null check, so a
     * call before binding changes nothing. Status 10 greys the button with the buy-now label and
     * disables the presell block through applyPresellState(false).
     */
    @Override public void updateState() {
        if (status == -1) {
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                button.setText(getString(R.string.stockout));
                button.setEnabled(false);
            }
            if (presellText != null) {
                presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                buyLayout.setEnabled(false);
                presellText.setText(getString(R.string.stockout));
            }
        } else if (status == 10) {
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                button.setText(getString(R.string.buy_now));
                button.setEnabled(false);
            }
            if (presellText != null) {
                applyPresellState(false);
            }
        } else if (status == 1) { //活动下架
            if (button != null) {
                // With kind -1, the button stays live with its buy-now label even at status 1,
                // while any other kind greys it with the taken-down label. The presell block is
                // disabled in both cases.
                if (kind == -1) {
                    button.setText(getString(R.string.buy_now));
                    button.setTextColor(getResources().getColor(R.color.white));
                    button.setEnabled(true);
                } else {
                    button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                    button.setText(getString(R.string.product_outline));
                    button.setEnabled(false);
                }
            }
            if (presellText != null) {
                presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                buyLayout.setEnabled(false);
                presellText.setText(getString(R.string.product_outline));
            }
        } else if (status == 2) { //活动结束
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                button.setText(getString(R.string.product_bargin_end));
                button.setEnabled(false);
            }
            if (presellText != null) {
                presellText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                buyLayout.setEnabled(false);
                presellText.setText(getString(R.string.product_bargin_end));
            }
        } else if (status == 0) {
            // Status 0 enables both controls. Values outside -1, 10, 1, 2 and 0 leave them
            // unchanged.
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.white));
                button.setText(getString(R.string.buy_now));
                button.setEnabled(true);
            }
            if (presellText != null) {
                applyPresellState(true);
            }
        }
    }
}

/*
 * Drives one buy block: initContentView binds its text and clickable layout, applies the status
 * through updateState and sends clicks to the listener's onBuyNow. updateState sets colour, label
 * and enabled state per status, and hands statuses 10 and 0 to applyHpvState. refresh and disable
 * keep the base class's empty behaviour.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

public class SkuPickerBottomElneRiaFragment extends SkuPickerBaseBottomeFragment {
    public RelativeLayout hpvLayout;
    public TextView hpvText;

    public SkuPickerBottomElneRiaFragment(int status) {
        super(status);
    }

    @Override
    public void initContentView(View view) {
        hpvText    = view.findViewById(R.id.tv_sku_buy_presell);
        hpvLayout  = view.findViewById(R.id.buy_enable_button);

        updateState();

        // The click handler does not check status itself; it depends on hpvLayout's enabled flag.
        hpvLayout.setOnClickListener(v -> {
            if (listener != null) ((SkuPickActionHandler) listener).onBuyNow();
        });
    }

    /**
     * enable sets white or grey text and whether the layout is clickable. The pay-now label is
     * written only when the SKU's shop price is empty; otherwise the existing label stays.
     * goodsDetail and its current SKU must be non-null.
     */
    public final void applyHpvState(boolean enable) {
        if (enable) {
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                hpvText.setTextColor(getResources().getColor(R.color.white));
                hpvLayout.setEnabled(true);
            } else {
                hpvText.setTextColor(getResources().getColor(R.color.white));
                hpvLayout.setEnabled(true);
                hpvText.setText(getString(R.string.pay_now));
            }
        } else {
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                hpvText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                hpvLayout.setEnabled(false);
            } else {
                hpvText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                hpvLayout.setEnabled(false);
                hpvText.setText(getString(R.string.pay_now));
            }
        }
    }

        @Override public int getLayoutId() {
        return R.layout.kit_dialog_sku_picker_hpv;
    }

    @Override public void updateState() {
        // For -1 and 1 only the colour and text change, and hpvLayout keeps whatever enabled state
        // it had before.
        if (status == -1) {
            if (hpvText != null) {
                hpvText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                hpvText.setText(getString(R.string.stockout));
            }
        } else if (status == 10) {
            if (hpvText != null) {
                applyHpvState(false);
            }
        } else if (status == 1) { //活动下架
            if (hpvText != null) {
                hpvText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                hpvText.setText(getString(R.string.product_outline));
            }
        } else if (status == 2) { //活动结束
            // Status 2 is the only fixed-text case that also disables the layout.
            if (hpvText != null) {
                hpvText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                hpvLayout.setEnabled(false);
                hpvText.setText(getString(R.string.product_bargin_end));
            }
        } else if (status == 0) {
            if (hpvText != null) {
                // Any status outside -1, 10, 1, 2 and 0 leaves the block as it is.
                applyHpvState(true);
            }
        }
    }
}

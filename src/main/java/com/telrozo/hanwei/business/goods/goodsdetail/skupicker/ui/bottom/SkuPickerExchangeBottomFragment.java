/*
 * Shows one button, labelled get-more in mode 1 and buy-now otherwise, and reports 0 to the
 * listener on click. It inflates the bargain layout and uses only its tv_sku_buy view.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

public class SkuPickerExchangeBottomFragment extends SkuPickerBaseBottomeFragment {

    public SkuPickerExchangeBottomFragment(int status) {
        super(status);
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_sku_buy);

        if (mode == 1) {
            button.setText(getString(R.string.get_more));
        } else {
            button.setText(getString(R.string.buy_now));
        }

        updateState();

        button.setOnClickListener(v -> {
            if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(0);
        });
    }

    @Override
    public void refresh() {
        updateState();
    }

    @Override public void disable() {
        if (button != null) {
            button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            button.setEnabled(false);
        }
    }

        @Override public int getLayoutId() {
        return R.layout.kit_dialog_sku_picker_activity_bargain;
    }

    /**
     * Only -1 and 10 change the button, and both grey and disable it. Other statuses leave it
     * unchanged, so refresh never re-enables it after disable(). The button is used without a null
     * check, so it must be bound before setStatus triggers this.
     */
    @Override public void updateState() {
        if (status == -1) {
            button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            button.setText(getString(R.string.stockout));
            button.setEnabled(false);
        } else if (status == 10) {
            button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            button.setText(getString(R.string.get_more));
            button.setEnabled(false);
        }
    }
}

/*
 * Drives the single buy button of this SKU picker bottom bar. initContentView picks the label from
 * mode, member level and the current SKU's share price, then applies the status through
 * updateState; refresh reuses updateState. A click at member level 4 reports -1 to the listener
 * and dismisses the picker dialog, and any other level reports 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;
import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import app.goodsdetail.bottom.callback.BottomFragmentCallback;

public class SkuPickerAgentBottomFragment extends SkuPickerBaseBottomeFragment {

    public SkuPickerAgentBottomFragment(int status) {
        super(status);
    }

    @Override
    public void initContentView(View view) {

        button = view.findViewById(R.id.tv_sku_buy);
        if (button != null) {
            if (mode == 1) {
                // Member level 4 gets a label formatted with the share price when that price is
                // non-empty, and the plain shared label when it is empty.
                if (goodsDetail.getMemberLevel() == 4) {
                    if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice()))
                            button.setText(getString(R.string.create_v,goodsDetail.getCurrGoodsSku().getSharePrice()));
                    else
                            button.setText(getString(R.string.inventory_create_shared_v));
                } else {
                        button.setText(getString(R.string.join_v));
                }
            } else {
                    button.setText(getString(R.string.buy_now));
            }
        }
        // Runs after the label is chosen, so status -1 replaces that label with the stockout text,
        // while status 10 only greys and disables the button and keeps its label.
        updateState();

        button.setOnClickListener(v -> {
            if (goodsDetail.getMemberLevel() == 4) {
                // 创建代理商城
                if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(-1);
                // The dialog is reached through a cast, so dialogAction must be a
                // BottomFragmentCallback whose fragment holds skuPickDialog.
                if (dialogAction != null) ((BottomFragmentCallback) dialogAction).fragment.skuPickDialog.dismiss();
            } else {
                // 加入代理
                if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(0);
            }
        });
    }

        @Override public int getLayoutId() {
        return R.layout.kit_dialog_sku_picker_agent;
    }

    @Override public void refresh() {
        updateState();
    }

    @Override public void disable() {
        if (button != null) {
            button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            button.setEnabled(false);
        }
    }

    /**
     * Maps status three ways: -1 greys the button, relabels it and disables it; 10 greys and
     * disables it; every other value restores white text and enables it. Because of that last
     * case, refresh can re-enable a button that disable() turned off.
     */
    @Override public void updateState() {
        if (status == -1) {
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                button.setText(getString(R.string.stockout));
                button.setEnabled(false);
            }
        } else if (status == 10) {
            if (button != null) {
                button.setEnabled(false);
                button.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            }
        } else {
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.white));
                button.setEnabled(true);
            }
        }
    }
}

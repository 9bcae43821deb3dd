/*
 * Drives the single button of the group-buying bottom bar in the SKU picker. The button's text and
 * enabled state follow the inherited status and the group-buying text that arrives through
 * onMessage. initContentView binds the button, applies updateState, and sends clicks to
 * onGiftSelected(0) on the listener, which must be a SkuPickActionHandler. refresh reruns
 * updateState, and disable greys the button without changing its text.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;

public class SkuPickerGroupBuyingBottomFragment extends SkuPickerBaseBottomeFragment {

    /**
     * Holds the last text received by onMessage and is null until then. While it is empty,
     * updateState never enables the button.
     */
    public String groupBuyingText;

    public SkuPickerGroupBuyingBottomFragment(int kind) {
        super(kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_group_buying_bottom;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        updateState();
        button.setOnClickListener(v -> {
            if (null != listener) {
                ((SkuPickActionHandler) listener).onGiftSelected(0);
            }
        });
    }

    /**
     * 保存拼团文案并刷新按钮文字
     */
    @Override
    public void onMessage(String message) {
        // The text is stored before the view check so that a later updateState or refresh can
        // rebuild the label even if the button is not bound yet.
        groupBuyingText=message;
        if (null!=button) {
            button.setText(getString(R.string.goods_detail_advertising_group_sku_picker_btn, groupBuyingText));
        }
    }

    @Override
    public void refresh() {
        updateState();
    }

    @Override
    public void disable() {
        if (null != button) {
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            button.setEnabled(false);
        }
    }

    @Override
    public void updateState() {
        // Statuses -1, 1 and 2 always leave the button disabled with a fixed label. Status 10
        // starts disabled and is enabled only when group-buying text is present. For any other
        // status with empty text, the button keeps whatever state it had.
        if (status == -1) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setText(getString(R.string.goods_detail_goods_status_sale_out));
                button.setEnabled(false);
            }
        } else if (status == 10) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setEnabled(false);
                // For example, status 10 with groupBuyingText set recolors, relabels and enables
                // the button, overriding the two lines above.
                if (!TextUtils.isEmpty(groupBuyingText)) {
                    button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                    button.setText(getString(R.string.goods_detail_advertising_group_sku_picker_btn, groupBuyingText));
                    button.setEnabled(true);
                }
            }
        } else if (status == 1) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setEnabled(false);
                button.setText(getString(R.string.goods_detail_activity_status_pre));
            }
        } else if (status == 2) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setEnabled(false);
                button.setText(getString(R.string.goods_detail_activity_status_end));
            }
        } else {
            if (null != button) {
                if (!TextUtils.isEmpty(groupBuyingText)) {
                    button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                    button.setText(getString(R.string.goods_detail_advertising_group_sku_picker_btn, groupBuyingText));
                    button.setEnabled(true);
                }
            }
        }
    }
}

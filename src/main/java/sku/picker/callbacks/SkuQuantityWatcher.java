/*
 * Checks the quantity typed into the SKU pick dialog after each edit and stores the result in the
 * dialog's quantity. Text starting with zero is replaced with the minimum order quantity or 1, the
 * decrease button is greyed at the lower bound, and values above a positive purchase limit are cut
 * back to it with a toast.
 */
package sku.picker.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

/**
 * SKU 数量输入监听
 */
public class SkuQuantityWatcher implements TextWatcher {

    public final SkuPickDialog dialog;

    public SkuQuantityWatcher(SkuPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Any text starting with 0, such as 0 or 05, is replaced; setText fires this watcher
            // again with the new text.
            if (s.toString().startsWith("0")) {
                if (dialog.moq > 1L) {
                    dialog.quantityInput.setText(String.valueOf(dialog.moq));
                } else {
                    dialog.quantityInput.setText("1");
                }
                dialog.quantityInput.setSelection(1);
                return;
            }
            // Blank or non-numeric text makes the parse throw, which the catch swallows, so
            // quantity keeps its last value.
            long value = Integer.valueOf(s.toString().trim());
            if (value == 1) {
                dialog.decreaseButton.setBackgroundResource(R.drawable.sku_disable_decrease_bg);
            }
            // With moq 3, an input of 3 greys the decrease button and 4 or more restores it; below
            // moq nothing changes here.
            if (dialog.moq > 1L) {
                if (value == dialog.moq) {
                    dialog.decreaseButton.setBackgroundResource(R.drawable.sku_disable_decrease_bg);
                } else if (value > dialog.moq) {
                    dialog.decreaseButton.setBackgroundResource(R.drawable.sku_decrease_bg);
                }
            }
            // A limit of 0 or less means no limit. With limit 5, input 8 shows the toast, rewrites
            // the field to 5 and stores 5; group buying picks a different message.
            if (dialog.purchaseLimit > 0 && value > dialog.purchaseLimit) {
                if (dialog.skuActivityHelper.isGroupBuying()) {
                    dialog.showCommonToast(dialog.getString(R.string.limit_goods_purchase_number, dialog.purchaseLimit));
                } else {
                    dialog.showCommonToast(dialog.getString(R.string.goods_purchase_limit, dialog.purchaseLimit));
                }
                value = dialog.purchaseLimit;
                dialog.quantityInput.setText(String.valueOf(dialog.purchaseLimit));
            }
            dialog.quantity = value;
            dialog.quantityInput.setSelection(dialog.quantityInput.getText().length());
        } catch (Exception e) {
        }
    }
}

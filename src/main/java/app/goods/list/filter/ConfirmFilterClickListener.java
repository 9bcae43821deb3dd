/*
 * Applies the filter popup on confirm. It puts the typed price bounds in order, highlights the
 * matching preset range and collects the checked categories. It then reports these with the prices
 * to the popup's listener and closes the popup.
 */
package app.goods.list.filter;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmFilterClickListener implements View.OnClickListener {

    public final FilterPopupWindow popup;

    public ConfirmFilterClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public void onClick(View v) {
        // Zeroing the reset counter means each confirm starts a new count of resets.
        popup.clearCount = 0;

        if (!TextUtils.isEmpty(popup.minPrice) && !TextUtils.isEmpty(popup.maxPrice)) {
            // When min exceeds max the two input texts are swapped, so 500 and 100 become 100 and
            // 500; the range checks below read the inputs, not the fields.
            if (Integer.valueOf(popup.minPrice) > Integer.valueOf(popup.maxPrice)) {
                String temp = popup.maxPrice;
                popup.maxPriceInput.setText(popup.minPrice);
                popup.minPriceInput.setText(temp);
            }
            // Bounds are strict: min 50 and max 150 highlight low, min 300 and max 800 mid, min
            // 1500 high, while min 200 and max 500 match none and leave the highlights as they
            // were.
            if (Integer.valueOf(popup.minPriceInput.getText().toString().trim()) > 0
                    && Integer.valueOf(popup.maxPriceInput.getText().toString().trim()) < 200) {
                popup.selectLowPriceRange();
            } else if (Integer.valueOf(popup.minPriceInput.getText().toString().trim()) > 200
                    && Integer.valueOf(popup.maxPriceInput.getText().toString().trim()) < 1000) {
                popup.selectMidPriceRange();
            } else if (Integer.valueOf(popup.minPriceInput.getText().toString().trim()) > 1000) {
                popup.selectHighPriceRange();
            }
        }

        // 品类
        List<GoodsFilterListBean.CategoryBean> selectedCategoryList = new ArrayList<>();
        // Categories are gathered only when there is a listener and an adapter; otherwise an empty
        // list is sent.
        if (popup.filterListener != null && popup.categoryAdapter != null) {
            for (GoodsFilterListBean.CategoryBean cat : popup.categoryAdapter.items) {
                if (cat.isClicked()) {
                    selectedCategoryList.add(cat);
                }
            }
        }

        if (popup.filterListener != null) {
            // The prices are the popup's string fields, which may be empty.
            popup.filterListener.onConfirm(selectedCategoryList, popup.minPrice, popup.maxPrice, popup.clearCount > 0);
        }
        popup.dismiss();
    }
}

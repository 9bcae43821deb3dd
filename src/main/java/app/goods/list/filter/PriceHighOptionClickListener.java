/*
 * Fills the price inputs with the high preset, minimum 1000 and no maximum, and highlights the
 * high option.
 */
package app.goods.list.filter;

import android.view.View;

public class PriceHighOptionClickListener implements View.OnClickListener {

    public final FilterPopupWindow popup;

    public PriceHighOptionClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public void onClick(View v) {
        popup.minPriceInput.setText("1000");
        popup.maxPriceInput.setText("");
        popup.selectHighPriceRange();  // 执行选择高价格范围方法
    }
}

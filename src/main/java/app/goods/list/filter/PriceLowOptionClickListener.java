/*
 * Fills the price inputs with the low preset, 0 to 200, and highlights the low option.
 */
package app.goods.list.filter;

import android.view.View;

public class PriceLowOptionClickListener implements View.OnClickListener {

    public final FilterPopupWindow popup;

    public PriceLowOptionClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public void onClick(View v) {
        popup.minPriceInput.setText("0");
        popup.maxPriceInput.setText("200");
        popup.selectLowPriceRange();  // 执行选择低价格范围方法
    }
}

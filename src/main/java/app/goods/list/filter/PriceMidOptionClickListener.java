/*
 * Fills the price inputs with the mid preset, 200 to 1000, and highlights the mid option.
 */
package app.goods.list.filter;

import android.view.View;

public class PriceMidOptionClickListener implements View.OnClickListener {


    public final FilterPopupWindow popup;

    public PriceMidOptionClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public void onClick(View v) {
        popup.minPriceInput.setText("200");
        popup.maxPriceInput.setText("1000");
        popup.selectMidPriceRange();  // 执行选择中价格方法
    }
}

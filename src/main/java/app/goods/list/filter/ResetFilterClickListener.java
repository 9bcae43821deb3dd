/*
 * Clears every filter in the popup, meaning the price inputs, category flags and range highlights.
 * It then reports the cleared state to the listener and closes the popup.
 */
package app.goods.list.filter;

import android.view.View;

import com.telrozo.hanwei.R;

import common.rx.RxHelper;

public class ResetFilterClickListener implements View.OnClickListener {

    public final FilterPopupWindow popup;

    public ResetFilterClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public void onClick(View v) {
        // Counting the reset makes clearAll true in the report below; the count stays until the
        // next confirm zeroes it.
        popup.clearCount ++;

        popup.minPriceInput.setText("");
        popup.maxPriceInput.setText("");

        // 品类
        if (popup.categoryAdapter != null && popup.categoryAdapter.items != null && popup.categoryAdapter.items.size() > 0) {
            for (int i = 0;i < popup.categoryAdapter.items.size();i++) {
                // Flags are cleared in place on the shared category objects, then the observer is
                // notified so the tags redraw.
                popup.categoryAdapter.items.get(i).setClicked(false);
            }
            popup.categoryAdapter.dataObserver.onChanged();
        }

        popup.priceMidOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(popup.context,R.color.price_option_normal,popup.priceMidOption);

        popup.priceLowOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(popup.context,R.color.price_option_normal,popup.priceLowOption);
        popup.priceHighOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(popup.context,R.color.price_option_normal,popup.priceHighOption);

        // The category list is null here, not empty, so the listener must accept null; the prices
        // are the popup's current fields.
        popup.filterListener.onConfirm(null, popup.minPrice, popup.maxPrice, popup.clearCount > 0);
        popup.dismiss();
    }
}

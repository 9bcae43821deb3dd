/*
 * After every edit, copies the minimum-price box's text, trimmed, into a public field of the
 * popup; no number parsing or range check happens here.
 */
package app.goods.list.filter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's minPrice in step with the minimum price box.
 */
public class MinPriceTextWatcher implements TextWatcher {

    public final FilterPopupWindow popup;

    public MinPriceTextWatcher(FilterPopupWindow filterPopupWindow) {
        this.popup = filterPopupWindow;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs once per finished edit on the whole text. For example, " 50" is stored as
        // "50", and a cleared box gives "".
        popup.minPrice = s.toString().trim();
    }
}

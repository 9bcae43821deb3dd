/*
 * After every edit, copies the maximum-price box's text, trimmed, into a public field of the
 * popup; nothing is parsed or validated here.
 */
package app.goods.list.filter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's maxPrice in step with the maximum price box.
 */
public class MaxPriceTextWatcher implements TextWatcher {

    public final FilterPopupWindow popup;

    public MaxPriceTextWatcher(FilterPopupWindow filterPopupWindow) {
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
        // Only afterTextChanged acts, so the field gets the complete new text. For example, " 120
        // " is stored as "120", and a box holding only spaces becomes "".
        popup.maxPrice = s.toString().trim();
    }
}

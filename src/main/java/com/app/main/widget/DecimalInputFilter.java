/*
 * Checks each edit by building the whole text the field would hold afterwards and matching it
 * against a pattern. Returning "" cancels the edit and null accepts it unchanged.
 */
package com.app.main.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to a money amount: digits with at most one "." and two digits after it.
 * An insertion that would break that is dropped.
 */
public class DecimalInputFilter implements InputFilter {

    public int decimalPlaces = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // For example, with "12.3", typing 4 gives "12.34" and is accepted, while typing 5 next
        // gives "12.345" and is dropped.
        if (!result.matches("\\d*(\\.\\d{0," + decimalPlaces + "})?")) {
            return "";
        }
        return null;
    }
}

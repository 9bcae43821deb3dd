/*
 * Reformats its own text after every edit. The watcher passes the whole content through format and
 * writes the result back only when it differs. Writing back fires the watcher again, but that
 * second pass finds the text already formatted and stops.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A mobile number input shown in groups, "138 0000 0000"; getPhoneText gives the digits alone.
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and 2 spaces
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formats the whole text every time, not just the inserted part, so pastes and
                // deletions in the middle are regrouped too.
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
            }
        });
    }

    /**
     * "13800000000" gives "138 0000 0000"; anything but digits is dropped.
     */
    public static String format(String text) {
        // Every non-digit is stripped first, including the spaces format itself adds, so
        // formatting already formatted text gives the same text back.
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and 8th digits: "1380" gives "138 0", and "13800" gives
            // "138 00".
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    public String getPhoneText() {
        // Only spaces are removed here; format already keeps nothing else but digits.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}

/*
 * Relays the edits of an aa field. onTextChanged passes s and the new text to t.a when t is set,
 * and afterTextChanged hands the Editable to inputField.a. beforeTextChanged reacts to a first
 * edit.
 */
package app.ui.events;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.unionpay.mobile.android.widgets.aa;

public final class EditTextWatcher implements TextWatcher {
    public final aa inputField;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (inputField.t != null) {
            inputField.t.a(inputField.s, charSequence.toString());
        }
    }

    public EditTextWatcher(aa field) {
        inputField = field;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        inputField.a(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Only fires while s has focus and s.b() is still empty, i.e. just before text goes into
        // an empty field; the key is o() followed by g().
        if (inputField.s.hasFocus() && TextUtils.isEmpty(inputField.s.b())) {
            inputField.a(inputField.a, inputField.o() + inputField.g());
        }
    }
}

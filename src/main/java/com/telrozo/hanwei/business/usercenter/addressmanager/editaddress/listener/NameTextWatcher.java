/*
 * Watches the consignee-name field of the address editor and, after each change, tells
 * EditAddressActivity under flag 1 whether the field holds any non-blank text.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui.EditAddressActivity;

/**
 * Marks the consignee-name input valid (flag 1) while it holds more than blanks; submit needs all four flags.
 */
public class NameTextWatcher implements TextWatcher {
    public final EditAddressActivity activity;

    public NameTextWatcher(EditAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because only the finished text in afterTextChanged matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, text set from code included. The text is trimmed first, so a name of
     * only spaces reports false and a single letter among spaces reports true.
     */
    @Override
    public void afterTextChanged(Editable s) {
        EditAddressActivity.updateValidFlag(activity, 1, !TextUtils.isEmpty(s.toString().trim()));
    }
}

/*
 * Reports after every edit whether the account holder's name field holds text, by calling
 * MessageVerifyActivity.updateFlag with its bit and true or false. Only afterTextChanged acts.
 */
package com.app.main.business.usercenter.income.messageverify.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

/**
 * Marks the account holder's name input of the bank-card form filled (bit 0x01) while it holds text.
 */
public class CnameTextWatcher implements TextWatcher {

    public final MessageVerifyActivity activity;

    public CnameTextWatcher(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 0x01 must differ from the bits the other field watchers pass (0x02, 0x04, 0x40) so that
        // the fields stay distinct.
        MessageVerifyActivity.updateFlag(activity, 0x01, !TextUtils.isEmpty(s.toString()));
    }
}

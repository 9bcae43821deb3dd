// Stand-in for the UnionPay payment SDK's card number row (com.unionpay.mobile.android.widgets.af):
// only the input field that app/ui/events/CardNumberTextWatcher formats. It starts no payment.
package com.unionpay.mobile.android.widgets;

public class af {

    public u s;

    public af(u input) {
        s = input;
    }
}

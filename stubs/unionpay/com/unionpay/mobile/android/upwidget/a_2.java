// Stand-in for the UnionPay payment SDK's check box row com.unionpay.mobile.android.upwidget.a: its
// state (k), context (l), event name (q) and g(), as e/v/w/a/listener/CheckToggleListener uses them.
// It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.widget.CheckBox;

public class a_2 {

    public boolean k;
    public Context l;
    public String q;
    public CheckBox box;

    public a_2(Context context, String event) {
        this.l = context;
        this.q = event;
        this.box = new CheckBox(context);
    }

    /** Shows the state. */
    public void g() {
        box.setChecked(k);
    }
}

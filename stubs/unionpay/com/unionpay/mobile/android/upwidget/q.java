// Stand-in for the UnionPay payment SDK's switch row com.unionpay.mobile.android.upwidget.q: its state
// (i), context (j), event name (o), key (a), label (c_4), the callback (p) and c(), as
// e/v/w/a/listener/{ToggleClickListener,ClickCallbackListener} use them. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

public class q {

    /** Told of the row's key and state. */
    public interface a_2 {
        void a(String key, boolean on);
    }

    public boolean i;
    public Context j;
    public String o;
    public String a;
    public String c_4;
    public boolean d;
    public a_2 p;
    public CompoundButton button;

    public q(Context context, String event, String key) {
        this.j = context;
        this.o = event;
        this.a = key;
        this.button = new Switch(context);
    }

    /** Shows the state. */
    public void c() {
        button.setChecked(i);
    }
}

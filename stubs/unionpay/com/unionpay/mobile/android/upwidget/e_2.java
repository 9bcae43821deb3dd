// Stand-in for the UnionPay payment SDK's widget com.unionpay.mobile.android.upwidget.e: only its
// click listeners, which e/v/w/a/listener/ArrayClickDispatcher relays to. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.view.View;

import java.util.ArrayList;

public class e_2 {

    public final ArrayList<View.OnClickListener> listeners = new ArrayList<>();

    public static ArrayList<View.OnClickListener> a(e_2 widget) {
        return widget.listeners;
    }
}

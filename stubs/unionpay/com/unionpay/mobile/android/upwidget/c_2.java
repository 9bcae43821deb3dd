// Stand-in for the UnionPay payment SDK's list page com.unionpay.mobile.android.upwidget.c: its click
// listeners (relayed by e/v/w/a/listener/ClickListDispatcher) and its selected row (-1 none). It
// starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.view.View;

import java.util.ArrayList;

public class c_2 {

    public final ArrayList<View.OnClickListener> listeners = new ArrayList<>();
    public int selected = -1;

    public static ArrayList<View.OnClickListener> a(c_2 page) {
        return page.listeners;
    }

    public void a(int position) {
        selected = position;
    }
}

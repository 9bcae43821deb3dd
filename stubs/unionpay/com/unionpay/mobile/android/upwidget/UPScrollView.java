// Stand-in for the UnionPay payment SDK's scroll view com.unionpay.mobile.android.upwidget.UPScrollView:
// reports its scroll position to a listener (a) while it changes, polled through d by
// e/v/w/a/listener/{ScrollHandler,ScrollLayoutListener}. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.os.Handler;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

import e.v.w.a.listener.ScrollHandler;
import e.v.w.a.listener.ScrollLayoutListener;

public class UPScrollView extends ScrollView {

    /** Told of the scroll position. */
    public interface a_2 {
        void a(int scrollY);
    }

    public WeakReference<a_2> a;
    public int b;
    public Handler d;

    public UPScrollView(Context context) {
        super(context);
        d = new ScrollHandler(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));
    }
}

// Stand-in for the UnionPay payment SDK's folding panel (com.unionpay.mobile.android.views.order.m):
// the body (d), the toggle (b) and its two backgrounds, as app/ui/click/ToggleVisibilityClickListener
// uses them. It starts no payment.
package com.unionpay.mobile.android.views.order;

import android.graphics.drawable.Drawable;
import android.view.View;

public class m {

    public View b;
    public View d;
    public Drawable e_4;
    public Drawable f_4;

    public m(View toggle, View body, Drawable open, Drawable closed) {
        this.b = toggle;
        this.d = body;
        this.e_4 = open;
        this.f_4 = closed;
    }
}

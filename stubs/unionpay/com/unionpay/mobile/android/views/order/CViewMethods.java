// Stand-in for the UnionPay payment SDK's menu view (com.unionpay.mobile.android.views.order): only
// its callback, which app/ui/click/MenuItemClickListener calls. It starts no payment.
package com.unionpay.mobile.android.views.order;

public class CViewMethods {

    /** The host page's callback (a nocard.views.ao.a_2). */
    public Object g;
}

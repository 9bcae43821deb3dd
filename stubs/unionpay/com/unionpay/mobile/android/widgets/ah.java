// Stand-in for the UnionPay payment SDK's phone number row (com.unionpay.mobile.android.widgets.ah):
// only what app/ui/events/ChangePhoneClickListener uses. It starts no payment.
package com.unionpay.mobile.android.widgets;

import android.content.Context;

public class ah extends Widget {

    /** Asked to change the phone number of the row. */
    public interface a_2 {
        void e(String phone);
    }

    public a_2 u;
    public String w;

    public ah(Context context, String name, String phone) {
        super(context, name);
        this.w = phone;
    }
}

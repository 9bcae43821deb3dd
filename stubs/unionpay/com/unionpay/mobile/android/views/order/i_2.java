// Stand-in for the UnionPay payment SDK's login page (com.unionpay.mobile.android.views.order.i):
// the forget-password (h) and register (i) links that app/ui/click/{ForgetPwdClickListener,
// RegisterClickListener} open. It starts no payment.
package com.unionpay.mobile.android.views.order;

import android.content.Context;

import org.json.JSONObject;

public class i_2 extends AbstractMethod {

    public JSONObject i;

    public i_2(Context context, JSONObject forgetPassword, JSONObject register) {
        super(context, forgetPassword);
        this.i = register;
    }
}

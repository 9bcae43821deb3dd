// Stand-in for the UnionPay mobile payment SDK (com.unionpay) UPPayAssistEx: would hand the order to the
// UnionPay payment app. There is none on the host, so nothing starts and the order stays unpaid (the app
// learns the order's state from its backend).
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    /** Returns -1: no payment was started. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}

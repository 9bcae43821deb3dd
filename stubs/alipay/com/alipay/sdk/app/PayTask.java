// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which cannot pay here:
// there is no Alipay app or cashier page. payV2 answers as the SDK does when the user leaves the
// cashier: resultStatus 6001 (cancelled). A test sets nextResultStatus to have one payment answer
// otherwise (9000 paid, 4000 failed, ...).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus of the next payV2 only; null answers 6001. Set by tests. */
    public static volatile String nextResultStatus;

    /**
     * The activity is ignored and nothing is shown, unlike the SDK, which opens the Alipay cashier
     * from it in payV2.
     */
    public PayTask(Activity activity) {
    }

    /** Pays the order string orderInfo; returns resultStatus, result and memo as the SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}

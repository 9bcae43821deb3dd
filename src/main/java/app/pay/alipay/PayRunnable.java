/*
 * Runs a blocking Alipay payment and turns the SDK's resultStatus into a PayCallback call. The
 * payment runs on whatever thread executes run(). The result is then posted to the given Handler,
 * so the callback runs on that handler's thread.
 */
package app.pay.alipay;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final AlipayTask holder;
    public final Handler handler;

    public PayRunnable(AlipayTask holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        // payV2 blocks until the payment flow returns, so this must not run on the main thread.
        Map<String, String> result = holder.payTask.payV2(holder.orderInfo, true);
        // Posting hands the result to the handler's looper, typically the UI thread, before any
        // callback is touched.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no callback the result is dropped silently.
                if (holder.callback == null) {
                    return;
                }

                if (result == null) {
                    holder.callback.onError(AlipayTask.CODE_FAILURE);
                    return;
                }

                // Any status other than the five handled below falls through, and no callback
                // method is called; for example "6002" leads to onError(CODE_FAILURE_NET_ERROR),
                // which is 3.
                String resultStatus = result.get("resultStatus");

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    holder.callback.onSuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 正在处理中，支付结果未知
                    holder.callback.onProcessing();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 中途取消
                    holder.callback.onCancel();
                } else if(TextUtils.equals(resultStatus, "6002")) {
                    //网络连接出错
                    holder.callback.onError(AlipayTask.CODE_FAILURE_NET_ERROR);
                } else if(TextUtils.equals(resultStatus, "4000")){
                    //订单支付失败
                    holder.callback.onError(AlipayTask.CODE_FAILURE_ERROR);
                }
            }
        });
    }
}

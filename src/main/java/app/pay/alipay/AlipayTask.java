/*
 * Holds what one Alipay payment needs: the order string, the callback that receives the outcome,
 * and an SDK PayTask bound to an Activity. PayRunnable reads these public fields and reports the
 * outcome through the callback.
 */
package app.pay.alipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

public class AlipayTask {

    /**
     * Error codes passed to PayCallback.onError to tell a missing result, a failed order and a
     * network error apart.
     */
    public static final int CODE_FAILURE = 1;
    public static final int CODE_FAILURE_ERROR = 2;
    public static final int CODE_FAILURE_NET_ERROR = 3;
    public String orderInfo;
    public PayCallback callback;
    public PayTask payTask;

    public AlipayTask(Context context, String orderInfo, PayCallback callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        // The context must be an Activity, or this cast throws ClassCastException.
        payTask = new PayTask((Activity) context);
    }

    public interface PayCallback{
        void onSuccess();
        void onError(int code);
        void onProcessing();
        void onCancel();
    }
}

/*
 * Does the same mapping as OrderPayCallback, but for an AlipayTask payment. Error and success open
 * the pay result screen with a status flag and the order number, and cancel opens order detail
 * unless the payment started from the main flow. Each of these three outcomes ends by notifying
 * the optional completion listener. Success differs: its navigation and notification are posted to
 * the main looper 50 ms later, so they run on the UI thread.
 */
package payment.result;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

import app.pay.alipay.AlipayTask;

public final class PayResultCallback implements AlipayTask.PayCallback {
    public final String orderNo;
    public final BaseViewModel.OnCompleteListener callback;
    public final boolean fromMain;

    public PayResultCallback(String orderNo, BaseViewModel.OnCompleteListener callback, boolean fromMain) {
        this.orderNo = orderNo;
        this.callback = callback;
        this.fromMain = fromMain;
    }

    @Override
    public void onProcessing() {

    }

    @Override
    public void onError(int errorCode) {
        ARouter.getInstance()
                .build("/view/payResult")
                .withBoolean("key_pay_status", false)
                .withString("key_pay_ono", orderNo)
                .navigation();
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onSuccess() {
        // onError and onCancel run on the calling thread, but this work is deferred, so a listener
        // sees completion only after onSuccess has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance()
                        .build("/view/payResult")
                        .withBoolean("key_pay_status", true)
                        .withString("key_pay_ono", orderNo)
                        .navigation();
                if (callback != null) callback.onComplete();
            }
        }, 50);

    }

    @Override
    public void onCancel() {
        if (!fromMain) ARouter.getInstance()
                .build("/view/orderDetail")
                .withString("ono", orderNo)
                .withBoolean("key_need_to_main", true)
                .navigation();
        if (callback != null) callback.onComplete();
    }
}

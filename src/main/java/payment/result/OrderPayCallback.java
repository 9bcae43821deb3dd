/*
 * Turns the outcome of a WxPayManager payment for one order into navigation. Success and error
 * both open the pay result screen with a status flag and the order number. Cancel opens the order
 * detail screen only when the payment was not started from the main flow. Every outcome then
 * notifies the optional completion listener after navigation is requested.
 */
package payment.result;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

import app.pay.wechat.WxPayManager;

public final class OrderPayCallback implements WxPayManager.WxPayCallback {
    public final String orderNo;
    public final BaseViewModel.OnCompleteListener callback;
    /**
     * When true, a cancelled payment stays on the current screen and does not open order detail.
     */
    public final boolean fromMain;

    public OrderPayCallback(String orderNo, BaseViewModel.OnCompleteListener callback, boolean fromMain) {
        this.orderNo = orderNo;
        this.callback = callback;
        this.fromMain = fromMain;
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
        ARouter.getInstance()
                .build("/view/payResult")
                .withBoolean("key_pay_status", true)
                .withString("key_pay_ono", orderNo)
                .navigation();
        if (callback != null) callback.onComplete();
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

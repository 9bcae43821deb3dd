/*
 * Reacts to the outcome of an Alipay payment for a prepared recharge. Success and error both open
 * the charge result screen with the recharge sequence number from the prepare response and a true
 * or false status. Cancel and processing only hide the activity's loading indicator and leave the
 * user on the charge screen.
 */
package app.charge.ui;

import android.os.Handler;
import android.os.Looper;

import com.telrozo.hanwei.business.usercenter.income.charge.model.PreparePayBean;
import com.telrozo.hanwei.business.usercenter.income.charge.ui.ChargeActivity;

import app.pay.alipay.AlipayTask;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargePayStatusCallback implements AlipayTask.PayCallback {

    public final ChargeActivity activity;
    public final PreparePayBean preparePayBean;

    public ChargePayStatusCallback(ChargeActivity activity, PreparePayBean preparePayBean) {
        this.activity = activity;
        this.preparePayBean = preparePayBean;
    }

    @Override
    public void onError(int errorCode) {
        activity.hideCommonLoading();
        ARouter.getInstance().build("/view/chargeResult")
                .withString("cz_seq", preparePayBean.getCzSeq())
                .withBoolean("status",false)
                .navigation();
    }

    @Override
    public void onProcessing() {
        activity.hideCommonLoading();
    }

    @Override
    public void onSuccess() {
        // The success path is posted to the main looper 50 ms later, so it runs on the UI thread
        // whichever thread called onSuccess. It then closes the charge screen, which the error
        // path leaves open.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.hideCommonLoading();
                ARouter.getInstance().build("/view/chargeResult")
                        .withString("cz_seq", preparePayBean.getCzSeq())
                        .withBoolean("status",true)
                        .navigation();
                activity.finish();
            }
        },50);
    }

    @Override
    public void onCancel() {
        activity.hideCommonLoading();
    }
}

/*
 * Routes the outcome of a WeChat Pay payment for a prepared recharge. Success and error open the
 * charge result screen with the prepare response's sequence number and a true or false status.
 * Cancel only hides the loading indicator.
 */
package app.charge.ui;

import com.telrozo.hanwei.business.usercenter.income.charge.model.PreparePayBean;
import com.telrozo.hanwei.business.usercenter.income.charge.ui.ChargeActivity;

import app.pay.wechat.WxPayManager;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargeResultCallback implements WxPayManager.WxPayCallback {
    public final ChargeActivity activity;
    public final PreparePayBean preparePayBean;
    public ChargeResultCallback(ChargeActivity activity, PreparePayBean preparePayBean) {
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
    public void onSuccess() {
        activity.hideCommonLoading();
        ARouter.getInstance().build("/view/chargeResult")
                .withString("cz_seq", preparePayBean.getCzSeq())
                .withBoolean("status",true)
                .navigation();
        // Unlike the Alipay callback, success navigates and finishes right away on the calling
        // thread, with no delayed post to the main looper.
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.hideCommonLoading();
    }
}

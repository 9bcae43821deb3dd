/*
 * Forwards coupon results to PayCompleteActivity.showCouponsStatic, but only once the activity has
 * a payStatus. A result that arrives earlier is dropped, not kept, because this observer stores
 * nothing.
 */
package app.pay.complete.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

/**
 * 优惠券消息通知观察器
 */
public class PayCouponsObserver implements Observer {
    public final PayCompleteActivity activity;

    public PayCouponsObserver(PayCompleteActivity payCompleteActivity) {
        this.activity = payCompleteActivity;
    }

    @Override
    public void onChanged(Object o) {
        PayCouponsBean bean = (PayCouponsBean) o;
        if (activity.payStatus != null) {
            PayCompleteActivity.showCouponsStatic(activity, bean);
        }
    }
}

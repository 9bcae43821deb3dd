/*
 * Closes the coupon dialog and routes to the coupon list screen through ARouter.
 */
package app.pay.complete.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsSendDialogFragment;

/**
 * 跳转优惠券
 */

public class CouponListClickListener implements View.OnClickListener {
    public final PayResultCouponsSendDialogFragment fragment;

    public CouponListClickListener(PayResultCouponsSendDialogFragment payResultCouponsSendDialogFragment) {
        this.fragment = payResultCouponsSendDialogFragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before navigation starts, so it is closed whatever the route
        // does.
        fragment.dismiss();
        ARouter.getInstance().build("/view/myCouponList").navigation();
    }
}

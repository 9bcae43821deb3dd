/*
 * Opens the user's coupon list when tapped; CouponsReceiveObserver sets it on the confirm button
 * for a type 1 result.
 */
package app.pay.complete.ui;

import android.view.View;

import common.rx.RxHelper;

public class MyCouponListOpenListener implements View.OnClickListener {

    public MyCouponListOpenListener(CouponsReceiveObserver host) {
    }

    @Override
    public void onClick(View v) {

        RxHelper.navigate("/view/myCouponList");
    }
}

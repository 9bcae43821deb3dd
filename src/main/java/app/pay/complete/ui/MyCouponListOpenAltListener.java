/*
 * Opens the user's coupon list when tapped; CouponsReceiveObserver sets it on the confirm button
 * for a type 3 receive result.
 */
package app.pay.complete.ui;

import android.view.View;

import common.rx.RxHelper;

public class MyCouponListOpenAltListener implements View.OnClickListener {

    public MyCouponListOpenAltListener(CouponsReceiveObserver host) {
    }

    @Override
    public void onClick(View v) {

        RxHelper.navigate("/view/myCouponList");
    }
}

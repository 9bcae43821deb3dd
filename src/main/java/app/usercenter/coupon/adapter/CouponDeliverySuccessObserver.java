/*
 * Reacts to any emitted value by hiding the dialog's content area and showing its bottom
 * container. It then posts "success" on the LiveEventBus channel of the same name; the emitted
 * string itself is not read.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.usercenter.coupon.ui.ConfirmCouponDeliveryDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class CouponDeliverySuccessObserver implements Observer<String> {

    public final ConfirmCouponDeliveryDialog dialog;

    public CouponDeliverySuccessObserver(ConfirmCouponDeliveryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(String s) {
        dialog.contentLayout.setVisibility(View.GONE);
        dialog.bottomContainer.setVisibility(View.VISIBLE);
        LiveEventBus.get().with("success").post("success");
    }
}

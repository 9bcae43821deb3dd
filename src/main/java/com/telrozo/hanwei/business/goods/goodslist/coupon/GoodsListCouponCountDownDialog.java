/*
 * Shows a centered dialog 310 dp wide that the back key and outside touches cannot close, so its
 * close icon and confirm text, which both call dismiss(), are the only ways for the user to leave
 * it. Each call to dismiss() then notifies the listener, if one is set.
 */
package com.telrozo.hanwei.business.goods.goodslist.coupon;

import android.view.Gravity;
import android.view.View;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

public class GoodsListCouponCountDownDialog extends BaseDialogFragment {

    @Override
    public int dialogFragmentWidth() {
        return ServiceFactory.dp2px(getActivity(),310f);
    }

    /**
     * The listener fires after the dialog has been dismissed, and only when one was given through
     * setListener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_goods_list_coupon_count_down;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        setCancelable(false);
        if(getDialog() != null){
            getDialog().setCanceledOnTouchOutside(false);
        }
        view.findViewById(R.id.dialog_coupon_count_down_cancel_iv).setOnClickListener(view12 -> dismiss());
        view.findViewById(R.id.dialog_coupon_count_down_confirm_tv).setOnClickListener(view1 -> dismiss());
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener{
        void onDismiss();
    }
    public CountDownListener listener;
}

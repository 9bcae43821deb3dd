/*
 * Shows a centered coupon dialog that neither back press nor an outside tap can close, filled from
 * the PayCouponsBean passed to setCouponsBean. The bean is read only in exInitFragmentDialog, so a
 * bean set after that method runs leaves the layout's own texts on screen. The close and confirm
 * views each get a listener built with this fragment, and those listeners decide what each tap
 * does.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;

import app.pay.complete.ui.CouponListClickListener;
import app.pay.complete.ui.SendDialogDismissListener;

public class PayResultCouponsSendDialogFragment extends BaseDialogFragment {

    public TextView subtractTextView;

    public TextView captionTextView;

    public View closeView,confirmView;

    public PayCouponsBean couponsBean;

    public void setCouponsBean(PayCouponsBean couponsBean) {
        this.couponsBean = couponsBean;
    }

    @Override
    public void exInitFragmentDialog(View rootView) {
        setCancelable(false);
        if(getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);
        this.subtractTextView = rootView.findViewById(R.id.tv_pay_coupon_content);
        this.closeView = rootView.findViewById(R.id.iv_coupon_cancel);
        this.captionTextView = rootView.findViewById(R.id.tv_pay_coupon_caption);
        this.confirmView = rootView.findViewById(R.id.btn_pay_coupon_sure);
        // With a null bean neither text is set, so the layout's default texts stay.
        if(couponsBean != null) {
            subtractTextView.setText(couponsBean.getTotalSubtract());
            // A null or empty caption keeps the caption text the layout already shows, while the
            // subtract text is always overwritten.
            if(!TextUtils.isEmpty(couponsBean.getCaption()))
                captionTextView.setText(couponsBean.getCaption());
        }

        closeView.setOnClickListener(new SendDialogDismissListener(this));
        confirmView.setOnClickListener(new CouponListClickListener(this));


    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.app_dialog_view_pay_result_coupons_send;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

}

package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponViewUsageDialog;

import common.util.CountdownHelper;

public class CouponUsageSubmitListener implements View.OnClickListener {
    public final CouponViewUsageDialog dialog;

    public CouponUsageSubmitListener(CouponViewUsageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String remark = dialog.remarkInput.getText().toString();
        // An empty remark shows a toast and keeps the dialog open.
        if (CountdownHelper.isEmpty(remark)) {
            dialog.showCommonToast("请输入备注");
            return;
        }
        // 更新优惠券备注
        // The dialog stays open: closing it clears its view model, which disposes the request. A
        // success arrives through viewModel.remarkResult, which reloads the info it shows; a
        // failure shows its message.
        dialog.viewModel.updateCouponRemark(dialog.couponId, remark, (e, code, msg) -> dialog.showCommonToast(msg));
    }
}

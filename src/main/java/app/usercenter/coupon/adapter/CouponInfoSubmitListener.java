/*
 * Checks the member ID typed in the coupon information dialog and asks the dialog's view model to
 * look that user up. An empty ID shows a fixed hint and sends no request. A failed lookup hides
 * the dialog's loading indicator and shows the server message in the same hint view. A successful
 * lookup only updates the view model's userInfo, so any reaction to a found user belongs to that
 * field's observers.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import common.util.CountdownHelper;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponInformationDialog;

public class CouponInfoSubmitListener implements View.OnClickListener {
    public final CouponInformationDialog dialog;
    public final AppCompatTextView hintView;

    public CouponInfoSubmitListener(CouponInformationDialog dialog, AppCompatTextView hintView) {
        this.dialog = dialog;
        this.hintView = hintView;
    }

    @Override
    public void onClick(View view) {
        String userId = dialog.codeInput.getText().toString();
        if (CountdownHelper.isEmpty(userId)) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("会员ID不能为空");
            return;
        }
        // 检查用户存在
        dialog.viewModel.loadUser(userId, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                dialog.hideCommonLoading();
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(msg);
            }
        });
    }
}

/*
 * Opens the first step of giving a coupon, where the user types text to look up a member. The text
 * watcher and the submit listener both receive the error label and this dialog; the close icon's
 * listener dismisses it. When userInfo emits a member, this dialog closes and opens
 * ConfirmCouponDeliveryDialog. That dialog receives the member's id, this coupon id and the member
 * bean.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;
import app.usercenter.coupon.adapter.CouponInfoDismissListener;
import app.usercenter.coupon.adapter.CouponInfoSubmitListener;
import app.usercenter.coupon.adapter.CouponInfoTextWatcher;
import coupon.viewmodel.CouponViewModel;

/**
 * 优惠券赠送
 */
public class CouponInformationDialog extends BaseDialogFragment {

    public CouponViewModel viewModel;
    public FragmentManager fragmentManager;
    public String couponId;
    /**
     * Public so the text watcher and submit listener, which hold this dialog, can read the entered
     * text.
     */
    public AppCompatEditText codeInput;

    /**
     * The coupon id travels in the arguments, so a re-created dialog has it too; the confirmation
     * opens in the manager that holds this dialog at the time.
     */
    public static CouponInformationDialog newInstance(String couponId) {
        CouponInformationDialog dialog = new CouponInformationDialog();
        Bundle args = new Bundle();
        args.putString("key_coupon_id", couponId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_coupon_information;
    }

    @Override
    public void exInitFragmentDialog(View mView) {
        // Read during setup rather than inside the observer, because the observer calls dismiss()
        // before it shows the next dialog.
        fragmentManager = getParentFragmentManager();
        couponId = getArguments().getString("key_coupon_id");
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);

        ImageView closeIcon = mView.findViewById(R.id.iv_close_information);
        //输入框
        codeInput = mView.findViewById(R.id.cet_search_user_coupon);
        //输入框错误提示
        AppCompatTextView errorText = mView.findViewById(R.id.tv_error);
        //关闭弹窗
        closeIcon.setOnClickListener(new CouponInfoDismissListener(this));
        //弹出新弹窗
        AppCompatTextView confirm = mView.findViewById(R.id.tv_submit);
        //搜索框输入文字变化监听
        codeInput.addTextChangedListener(new CouponInfoTextWatcher(this, errorText));
        //提交搜索信息
        confirm.setOnClickListener(new CouponInfoSubmitListener(this, errorText));

        // Dismissing first leaves only one dialog on screen. The next dialog is shown with an
        // empty tag.
        viewModel.userInfo.observe(this, userBean -> {
            dismiss();
            ConfirmCouponDeliveryDialog dialog = ConfirmCouponDeliveryDialog.newInstance(userBean.getUserId(), couponId, userBean);
            dialog.show(fragmentManager, "");
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // Same 80% of screen width as the other coupon dialogs. For example, 720 px gives 576.
        return ((ServiceFactory.getScreenWidth(getActivity()) * 8) / 10);
    }
}

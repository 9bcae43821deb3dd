/*
 * Shows the centered confirmation step for giving a coupon to a member who has already been found.
 * The member bean, the member id and the coupon id are read from the arguments. The dialog draws
 * the avatar, nickname and phone, then sends the gift through a CouponViewModel scoped to this
 * dialog. A failed call comes back through the inline callback as a toast. The giveCouponResult
 * emission is handled by CouponDeliverySuccessObserver, which holds this dialog. The back and
 * close icons only dismiss.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.UserBean;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.usercenter.coupon.adapter.CouponDeliverySuccessObserver;
import coupon.viewmodel.CouponViewModel;

/**
 * 确认赠送优惠券
 */
public class ConfirmCouponDeliveryDialog extends BaseDialogFragment {

    /**
     * Scoped to this dialog by ViewModelProviders.of(this), so it shares no state with the view
     * model of the search dialog that opened it.
     */
    public CouponViewModel viewModel;
    public int userId;
    public String couponId;

    public RelativeLayout contentLayout;
    public LinearLayout bottomContainer;
    public AppCompatImageView closeButton;
    public AppCompatImageView backButton;
    public CircularImageView avatar;

    public UserBean user;

    /**
     * The member, its id and the coupon id travel in the arguments, so a re-created dialog has them too.
     */
    public static ConfirmCouponDeliveryDialog newInstance(int userId, String couponId, UserBean user) {
        ConfirmCouponDeliveryDialog dialog = new ConfirmCouponDeliveryDialog();
        Bundle args = new Bundle();
        args.putInt("key_user_id", userId);
        args.putString("key_coupon_id", couponId);
        args.putSerializable("key_user", user);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_confirm_delivery;
    }

    @Override
    public void exInitFragmentDialog(View mView) {
        // getArguments() is null for an instance not built through newInstance, and these reads
        // would then throw.
        userId = getArguments().getInt("key_user_id");
        couponId = getArguments().getString("key_coupon_id");
        user = (UserBean) getArguments().getSerializable("key_user");
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);

        closeButton = mView.findViewById(R.id.iv_close);
        avatar = mView.findViewById(R.id.rpiv_user_avatar);
        // The placeholder drawable shows until the member's image URL has loaded into the circular
        // avatar.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = avatar;
        builder.url = user.getImgUrl();
        builder.placeholder = R.drawable.ic_default;
        builder.build().submit();
        //昵称
        AppCompatTextView nickname = mView.findViewById(R.id.tv_user_nickname);
        nickname.setText(user.getNickname());
        //手机号
        AppCompatTextView phone = mView.findViewById(R.id.tv_user_phone);
        phone.setText(user.getPhone());

        bottomContainer = mView.findViewById(R.id.layout_dialog_bottom);
        contentLayout = mView.findViewById(R.id.layout_dialog_content);

        backButton = mView.findViewById(R.id.iv_back_inputcode);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mView.findViewById(R.id.tv_confirm_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This callback handles only the error path and toasts the server message; a
                // successful gift is reported through giveCouponResult, observed below.
                viewModel.giveCoupon(userId, couponId, (e, code, msg) -> showCommonToast(msg));
            }
        });

        // Registered while the view is being set up, so the observer is in place before any
        // confirm tap can trigger giveCoupon.
        viewModel.giveCouponResult.observe(this, new CouponDeliverySuccessObserver(this));
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // The dialog is 80% of the screen width. The multiply comes before the integer divide, so
        // a 1080 px screen gives 864 and 1079 px gives 863.
        return ((ServiceFactory.getScreenWidth(getActivity()) * 8) / 10);
    }
}

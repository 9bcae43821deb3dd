/*
 * Shows who received a given coupon and lets the giver keep a remark about it. On setup the gift
 * record is requested by coupon id; each giveCouponInfo emission fills the avatar, nickname,
 * register time, phone, user id, status and remark. Remark edits go through a 40-character limit
 * watcher and CouponUsageTextWatcher, and are sent by CouponUsageSubmitListener. When remarkResult
 * emits, the record is loaded again so the dialog shows the stored remark.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;

import widget.ui.MaxLengthTextWatcher;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.usercenter.coupon.adapter.CouponUsageDismissListener;
import app.usercenter.coupon.adapter.CouponUsageSubmitListener;
import app.usercenter.coupon.adapter.CouponUsageTextWatcher;
import coupon.viewmodel.CouponViewModel;

public class CouponViewUsageDialog extends BaseDialogFragment {

    public CouponViewModel viewModel;
    public String couponId;
    public CircularImageView avatar;
    public AppCompatTextView nicknameText;//昵称
    public AppCompatTextView registerTimeText;//注册时间
    public AppCompatTextView phoneText;//绑定手机号
    public AppCompatTextView userIdText;//用户ID
    public AppCompatTextView statusText;//优惠券状态
    public AppCompatTextView remarkText;//备注
    /**
     * Public so the remark watcher and submit listener, which hold this dialog, can read it.
     */
    public EditText remarkInput;

    /**
     * The coupon id travels in the arguments, so a re-created dialog has it too.
     */
    public static CouponViewUsageDialog newInstance(String couponId) {
        CouponViewUsageDialog dialog = new CouponViewUsageDialog();
        Bundle args = new Bundle();
        args.putString("key_coupon_id", couponId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_coupon_viewusage;
    }

    @Override
    public void exInitFragmentDialog(View mView) {
        couponId = getArguments().getString("key_coupon_id");
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        //关闭弹窗按钮
        AppCompatImageView closeButton = mView.findViewById(R.id.iv_close_dialog);
        closeButton.setOnClickListener(new CouponUsageDismissListener(this));

        avatar = mView.findViewById(R.id.rpiv_user_usage_avatar);
        nicknameText = mView.findViewById(R.id.tv_user_usage_nickname);
        registerTimeText = mView.findViewById(R.id.tv_user_usage_register_time);
        phoneText = mView.findViewById(R.id.tv_user_usage_phone);
        userIdText = mView.findViewById(R.id.tv_user_usage_id);
        statusText = mView.findViewById(R.id.tv_coupon_usage_status);
        remarkText = mView.findViewById(R.id.tv_coupon_remark);
        remarkInput = mView.findViewById(R.id.cet_coupon_remark);
        // Both watchers run on every edit, in the order they were added: the length limit first,
        // then the dialog's own watcher.
        remarkInput.addTextChangedListener(new MaxLengthTextWatcher(40, remarkInput));
        remarkInput.addTextChangedListener(new CouponUsageTextWatcher(this));
        AppCompatTextView submitButton = mView.findViewById(R.id.tv_coupon_usage_submit);
        submitButton.setOnClickListener(new CouponUsageSubmitListener(this));


        // The request is sent before the observer is attached. LiveData still hands its latest
        // value to an observer once it becomes active, so an early reply is not lost.
        viewModel.loadGiveCouponInfo(couponId);
        viewModel.giveCouponInfo.observe(this, giveCouponInfoBean -> {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = avatar;
            builder.url = giveCouponInfoBean.getImgUrl();
            builder.placeholder = R.drawable.ic_default;
            builder.build().submit();

            nicknameText.setText(giveCouponInfoBean.getNickname());
            // Concatenating with an empty string turns the value into text whatever its type. A
            // null reference would show as the word null.
            registerTimeText.setText("" + giveCouponInfoBean.getRegisterAt());
            phoneText.setText("" + giveCouponInfoBean.getPhone());
            userIdText.setText("" + giveCouponInfoBean.getUserId());

            // Status 2 and status 3 each have their own branch, and every other value goes to
            // default. The break statements stop case 2 from running into case 3.
            switch (giveCouponInfoBean.getStatus()) {
                case 2: {
                    statusText.setText("");
                }
                break;
                case 3: {
                    statusText.setText("");
                }
                break;
                default: {
                    statusText.setText("");
                }
            }
            // A missing remark only switches the label to the no-remark color and leaves the input
            // as it is. A present remark is also written into the input, which fires both text
            // watchers.
            if (CommonUtils.isEmptyString(giveCouponInfoBean.getGiveRemark())) {
                remarkText.setTextColor(getActivity().getResources().getColor(R.color.couponNoRemark));
            } else {
                remarkText.setTextColor(getActivity().getResources().getColor(R.color.couponRemark));
                remarkInput.setText(giveCouponInfoBean.getGiveRemark());
            }
        });

        viewModel.remarkResult.observe(this, result -> {
            // The emitted value is not read. Any remark result simply reloads the record for the
            // same coupon id.
            viewModel.loadGiveCouponInfo(couponId);
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // 80% of screen width, computed with integer arithmetic.
        return ((ServiceFactory.getScreenWidth(getActivity()) * 8) / 10);
    }
}

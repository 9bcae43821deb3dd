/*
 * Shows a dialog for entering an invite code, with the user's nickname shown alongside it. Callers
 * chain Builder.create().setTitle(...).show(manager). newInstance packs the title, tips flag, hide
 * flag and dismiss listener into the arguments, and onCreateView reads them back to set the title,
 * the tips row and the button listeners. Two UserInfoViewModel results drive the dialog: a
 * nickname lookup fills the nickname input, and a gift result closes the dialog. The back key,
 * onPause and the gift result all close it through the overridden dismiss, which updates the
 * user-center fragment's dialog flags.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;
import com.telrozo.hanwei.business.usercenter.mine.ui.InviteDismissListener;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoGiftBean;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.OnClickDismissListener;

import invitecode.listeners.InviteDialogDismissListener;
import invitecode.listeners.InviteDialogConfirmListener;
import invitecode.listeners.InviteCodeTextWatcher;
import invitecode.listeners.InviteHintFocusListener;
import invitecode.listeners.PromotionVisibilityToggleListener;
import app.usercenter.userinfo.vm.UserInfoViewModel;

public class InviteCodeDialogFragment extends DialogFragment {

    public boolean isDismissOnConfirm;

    public UserInfoViewModel viewModel;

    public GetNickNameRequestForm requestForm = new GetNickNameRequestForm();

    /**
     * Filled by the nickname lookup and cleared by onNicknameError.
     */
    public EditText nicknameEditText;

    /**
     * Read back from the arguments in onCreateView; null when none was given.
     */
    public OnClickDismissListener dismissListener;
    /**
     * Comes from "key_hide_dialog"; when true, a gift result calls dismissListener.onDismiss
     * before closing.
     */
    public boolean hideAfterConfirm;

    /**
     * Any field left unset stays false or null and is passed on as such.
     */
    public static class Builder {
        public String title;
        public boolean showTips;
        public boolean hideDialog;
        public OnClickDismissListener dismissListener;

        /**
         * 实例化
         */
        public static Builder create() {
            return new Builder();
        }

        /**
         * Each call builds and shows a new dialog instance under an empty tag, so calling it twice
         * shows two dialogs; it returns the builder for chaining.
         */
        public Builder show(FragmentManager mManager) {
            InviteCodeDialogFragment boundNewPhoneDialog = newInstance(title, showTips, hideDialog,
                    dismissListener);
            boundNewPhoneDialog.show(mManager, "");
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Runs after closing. A non-null listener must be an InviteDismissListener, otherwise the cast
     * throws ClassCastException. Its fragment's flags are marked dismissed and not showing.
     */
    @Override
    public void dismiss() {
        // super.dismiss runs first, so the dialog is already closing before the flags change.
        super.dismiss();
        if (dismissListener != null) {
            UserCenterFragment fragment = ((InviteDismissListener) dismissListener).fragment;
            fragment.inviteDialogDismissed = true;
            fragment.inviteDialogShown = false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Transparent window background, so only the layout's own shapes are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed and routed through the dismiss override, so the
                // fragment flags get updated; returning true stops the default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * The listener is stored with putSerializable, so its type must be serializable.
     */
    private static InviteCodeDialogFragment newInstance(String title, boolean showTips, boolean isHideDialog,
                                                        OnClickDismissListener dismissListener) {
        InviteCodeDialogFragment fragment = new InviteCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putBoolean("key_tips", showTips);
        bundle.putBoolean("key_hide_dialog", isHideDialog);
        bundle.putSerializable("key_dismiss_listener", dismissListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_show_invite_code, container);

        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        viewModel.nickNameByCpId.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // userInfoBean must be non-null; its nickname, which may be null, replaces the
                // input's text.
                String nickName = userInfoBean.getNickname();
                nicknameEditText.setText(nickName);
            }
        });

        viewModel.giftResult.observe(this, new Observer<UserInfoGiftBean>() {
            @Override
            public void onChanged(UserInfoGiftBean userInfoBean) {
                // With hideAfterConfirm false the dialog just closes; with true, the listener's
                // onDismiss runs first and then the dialog closes.
                if (!hideAfterConfirm) {
                    dismiss();
                    return;
                }

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismiss();
            }
        });

        EditText inviteCodeEditText = view.findViewById(R.id.invite_code_input);
        inviteCodeEditText.addTextChangedListener(new InviteCodeTextWatcher(this));
        inviteCodeEditText.setOnFocusChangeListener(new InviteHintFocusListener(this,
                inviteCodeEditText));

        this.nicknameEditText = view.findViewById(R.id.nickname_input);
        IconFontTextView iconFontTextView = view.findViewById(R.id.clear_invite_code_text);
        iconFontTextView.setOnClickListener(new PromotionVisibilityToggleListener(this, iconFontTextView));

        TextView iKnowTextView = view.findViewById(R.id.iknow);
        TextView inviteTextView = view.findViewById(R.id.invite);

        TextView titleTextView = view.findViewById(R.id.content);
        LinearLayout contentLayout = view.findViewById(R.id.tips);
        // Arguments are always set when the dialog is built through newInstance; without them the
        // title, tips row, flags and button listeners are all left unset.
        if (getArguments() != null) {
            titleTextView.setText(getArguments().getString("key_title"));
            boolean showTips = getArguments().getBoolean("key_tips");
            hideAfterConfirm = getArguments().getBoolean("key_hide_dialog");
            // The tips row is GONE, not just hidden, when showTips is false.
            contentLayout.setVisibility(showTips ? View.VISIBLE : View.GONE);

            dismissListener = (OnClickDismissListener) getArguments().getSerializable(
                    "key_dismiss_listener");

            iKnowTextView.setOnClickListener(new InviteDialogDismissListener(this));
            inviteTextView.setOnClickListener(new InviteDialogConfirmListener(this,
                    inviteCodeEditText));
        }

        //焦点
        titleTextView.setFocusable(true);
        // Makes the title focusable and gives it focus, so neither input holds focus when the
        // dialog opens.
        titleTextView.setFocusableInTouchMode(true);
        titleTextView.requestFocus();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as leaving the app, closes the dialog through the dismiss override.
        this.dismiss();
    }


    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    public void onRequestFailed(Throwable throwable, int i, String s) {
        ((BaseActivity) getActivity()).showMessage(s);

    }


    public void onNicknameError(Throwable throwable, int i, String s) {
        // Clears the nickname input, then shows the message through the host BaseActivity.
        nicknameEditText.setText("");
        ((BaseActivity) getActivity()).showMessage(s);
    }
}

/*
 * A modal privacy-agreement dialog that cannot be closed by tapping outside or pressing back. The
 * host injects callbacks through the setters before showing it, and the dialog's buttons and links
 * only forward to them. Confirm is the only path in this class that dismisses the dialog. Refuse
 * and the two links leave it open.
 */
package com.telrozo.hanwei.business.guide.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;

/**
 * 描述:隐私协议dialog
 */
public class SecretAgreementDialogFragment extends BaseDialogFragment {

    public SuperButton refuseButton, confirmButton;
    public TextView userAgreementLink, privacyLink;
    public RefuseCallback refuseCallback;
    /**
     * Link callbacks fire when a link is tapped. confirmCallback fires just before the dialog
     * dismisses.
     */
    public AgreementCallback userAgreementCallback, privacyCallback, confirmCallback;

    public interface RefuseCallback {
        void exitApp();
    }

    public interface AgreementCallback {
        void onSelected();
    }


    public void setRefuseCallback(RefuseCallback callback) {
        refuseCallback = callback;
    }

    public void setPrivacyCallback(AgreementCallback callback) {
        privacyCallback = callback;
    }

    public void setUserAgreementCallback(AgreementCallback callback) {
        userAgreementCallback = callback;
    }

    @Override
    public void exInitFragmentDialog(View mDialogView) {
        // Taps outside the dialog are ignored, so the user must choose a button.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key, on both down and up, consumes it so back cannot
                // close the dialog. Every other key returns false and gets default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        refuseButton = mDialogView.findViewById(R.id.secret_agreement_refuse_button);
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here.
                if (null != refuseCallback) {
                    // Skipped if no refuse callback was set.
                    refuseCallback.exitApp();
                }
            }
        });

        confirmButton = mDialogView.findViewById(R.id.secret_agreement_confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != confirmCallback) {
                    confirmCallback.onSelected();
                }
                // Dismisses whether or not a confirm callback was set, so confirm always closes
                // the dialog.
                SecretAgreementDialogFragment.this.dismiss();
            }
        });


        privacyLink = mDialogView.findViewById(R.id.secret_agreement_privacy_link);
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != privacyCallback) {
                    privacyCallback.onSelected();
                }
            }
        });

        userAgreementLink = mDialogView.findViewById(R.id.secret_agreement_user_link);
        userAgreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls userAgreementCallback without a null check, so it must be set before this
                // link can be tapped.
                userAgreementCallback.onSelected();
            }
        });
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_secret_agreement;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        // The dialog is centred on screen.
        return Gravity.CENTER;
    }

    public void setConfirmCallback(AgreementCallback callback) {
        confirmCallback = callback;
    }
}

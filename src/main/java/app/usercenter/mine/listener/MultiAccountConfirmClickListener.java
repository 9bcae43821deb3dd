package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.mine.ui.MultiAccountDialogFragment;

/**
 * Confirm button of the account switch dialog. It hands the dialog's selected user id and
 * signature to the listener, which switches the account.
 */
public class MultiAccountConfirmClickListener implements View.OnClickListener {
    public final MultiAccountDialogFragment dialogFragment;
    public final MultiAccountDialogFragment.ConfirmDialogListener listener;

    public MultiAccountConfirmClickListener(MultiAccountDialogFragment fragment, MultiAccountDialogFragment.ConfirmDialogListener listener) {
        this.dialogFragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a null listener the click does nothing and the dialog stays open.
        if (listener != null) {
            dialogFragment.dismiss();
            listener.onConfirm(dialogFragment.selectedUserId, dialogFragment.signature);
        }
    }
}

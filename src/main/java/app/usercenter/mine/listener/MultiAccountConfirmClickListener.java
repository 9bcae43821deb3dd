package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.mine.ui.MultiAccountDialogFragment;
import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;
import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment$10;

/**
 * Confirm button of the account switch dialog. It hands the dialog's selected user id and
 * signature to UserCenterFragment.switchAccount.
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
        // With a null listener the click does nothing and the dialog stays open. Any listener
        // other than UserCenterFragment$10 throws ClassCastException at the cast.
        if (listener != null) {
            dialogFragment.dismiss();
            // the listener is the user center fragment's own confirm listener
            UserCenterFragment.switchAccount(((UserCenterFragment$10) listener).this$0, dialogFragment.selectedUserId, dialogFragment.signature);
        }
    }
}

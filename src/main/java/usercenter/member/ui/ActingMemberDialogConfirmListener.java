/*
 * On confirm, stores the dialog's selectedPosition in the fragment's pendingResult, formatted
 * through RxHelper.appendSelected with an empty last argument, and then dismisses the dialog.
 */
package usercenter.member.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberDialogFragment;

import common.rx.RxHelper;

public class ActingMemberDialogConfirmListener implements View.OnClickListener {

    public final ActingMemberDialogFragment fragment;

    public ActingMemberDialogConfirmListener(ActingMemberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Assigned before dismiss() so the value is already in place by the time dismissal starts.
        fragment.pendingResult = RxHelper.appendSelected(new StringBuilder(), fragment.selectedPosition, "");
        fragment.dismiss();
    }
}

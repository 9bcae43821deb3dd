/*
 * Click handler that closes its InviteCodeDialogFragment by calling dismiss on it; it holds no
 * other state.
 */
package invitecode.listeners;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;

public class InviteDialogDismissListener implements View.OnClickListener {
    public final InviteCodeDialogFragment fragment;

    public InviteDialogDismissListener(InviteCodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}

/*
 * Runnable that closes the given EasyPopup only while it is still showing, so a late run does
 * nothing if the popup was already closed; the fragment argument is not kept.
 */
package app.usercenter.mine.listener;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import com.zyyoona7.popup.EasyPopup;

public class DismissWhenShowingRunnable implements Runnable {
    public final EasyPopup dialog;

    public DismissWhenShowingRunnable(UserCenterFragment fragment, EasyPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

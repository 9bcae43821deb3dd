package app.usercenter.mine.listener;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import e.y.a.d_2;

public class DismissWhenShowingRunnable implements Runnable {
    public final d_2 dialog;

    /**
     * The fragment argument is not kept; only the dialog is held.
     */
    public DismissWhenShowingRunnable(UserCenterFragment fragment, d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.e()) {
            dialog.b();
        }
    }
}

/*
 * Popup dismiss callback that turns the fragment's cxoIcon back on, so the icon responds to taps
 * again once the popup closes.
 */
package app.usercenter.mine.listener;

import android.widget.PopupWindow;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final UserCenterFragment fragment;

    public PopupDismissListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.cxoIcon.setEnabled(true);
    }
}

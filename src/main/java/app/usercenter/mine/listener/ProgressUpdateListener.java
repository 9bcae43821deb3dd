/*
 * Progress callback that passes each new value to fragment.updateProgressLabel. It reads
 * targetProgress and qpvValueText from the fragment on every call, so it always uses their current
 * values.
 */
package app.usercenter.mine.listener;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import app.core.ui.widget.progress.callback.ProgressCallBack;

public class ProgressUpdateListener implements ProgressCallBack {
    public final UserCenterFragment fragment;

    public ProgressUpdateListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int value) {
        fragment.updateProgressLabel(fragment.targetProgress, fragment.qpvValueText, value);
    }
}

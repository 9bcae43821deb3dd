package app.usercenter.mine.listener;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import e.k.a.a.g.o.a_2;

public class ProgressUpdateListener implements a_2 {
    public final UserCenterFragment fragment;

    public ProgressUpdateListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int value) {
        // Redraws the label for every value received, using the fragment's current target and text
        // view.
        fragment.updateProgressLabel(fragment.targetProgress, fragment.qpvValueText, value);
    }
}

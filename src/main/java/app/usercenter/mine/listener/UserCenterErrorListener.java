/*
 * Error callback for view model loads that only hides the fragment's common loading indicator; the
 * throwable, code and message are ignored, so no error text is shown here.
 */
package app.usercenter.mine.listener;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

public class UserCenterErrorListener implements BaseViewModel.OnErrorListener {
    public final UserCenterFragment fragment;

    public UserCenterErrorListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable, int code, String message) {
        fragment.hideCommonLoading();
    }
}

/*
 * Reacts to a WeChat login result by hiding the loading indicator of the dialog's activity and
 * then marking that dialog's countdown as running.
 */
package hpv.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.elneRia.ui.ViewProgressPhoneCodeDialogFragment;
import com.telrozo.hanwei.business.login.model.LoginByWeChatBean;

public class WeChatLoginObserver implements Observer<LoginByWeChatBean> {
    public final ViewProgressPhoneCodeDialogFragment fragment;

    public WeChatLoginObserver(ViewProgressPhoneCodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginByWeChatBean loginByWeChatBean) {
        fragment.activity.hideCommonLoading();
        // getUserId() must return non-null here, or size() throws before the countdown is set.
        loginByWeChatBean.getUserId().size();
        loginByWeChatBean.getToken();
        fragment.setCountdownRunning(true);
    }
}

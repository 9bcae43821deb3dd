/*
 * Reloads the community WebView each time the observed login event fires. The event's contents are
 * never read, so every emission, repeated ones included, causes one reload.
 */
package modules.main.app.business.community;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.community.CommunityFragment;
import com.telrozo.hanwei.business.login.LoginEventBusBean;

/**
 * A login reloads the community page, so it sees the new user.
 */
public class LoginObserver implements Observer<LoginEventBusBean> {
    public final CommunityFragment fragment;

    public LoginObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoginEventBusBean event) {
        fragment.reloadWebView();
    }
}

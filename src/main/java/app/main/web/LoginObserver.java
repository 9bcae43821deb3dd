/*
 * Reloads the H5 page's web view whenever a login event arrives; the event's content is not read.
 */
package app.main.web;

import androidx.lifecycle.Observer;

import com.aldetec.hanwei.common.base.ui.H5Activity;
import com.telrozo.hanwei.business.login.LoginEventBusBean;

/**
 * A login reloads the web page, so it reads the new user's token.
 */
public class LoginObserver implements Observer<LoginEventBusBean> {
    public final H5Activity activity;

    public LoginObserver(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoginEventBusBean event) {
        // A web view not set up yet means the event is ignored.
        if (activity.webView != null) {
            activity.webView.reload();
        }
    }
}

package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.telrozo.hanwei.business.login.LoginActionCancelEventBean;

public class LoginCancelObserver implements Observer {

    public final HomeFragment fragment;

    public LoginCancelObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        LoginActionCancelEventBean bean = (LoginActionCancelEventBean) o;
        if (bean != null) {
            // loginCallback is cleared only when login was quit or the cancel comes from main, which
            // drops any pending deferred action.
            if (bean.isQuiteLogin() || bean.isMain()) {
                fragment.loginCallback = null;
            }
        }
    }
}

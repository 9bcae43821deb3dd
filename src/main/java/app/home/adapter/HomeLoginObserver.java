package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.telrozo.hanwei.business.login.LoginEventBusBean;

public class HomeLoginObserver implements Observer {

    public final HomeFragment fragment;

    public HomeLoginObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        LoginEventBusBean bean = (LoginEventBusBean) o;
        // If a login callback is registered, run it and then clear loginCallback; the home data
        // reloads whether or not one was set.
        if (fragment.loginCallback != null) {
            fragment.loginCallback.onDone();
            fragment.loginCallback = null;
        }
        fragment.loadHomeData(false);
    }
}

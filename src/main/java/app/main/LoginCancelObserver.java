/*
 * LiveData observer that clears MainActivity's pending login callback when a login-cancel event
 * marks a quit login or is not flagged as main; null events and other cases keep the callback.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.business.login.LoginActionCancelEventBean;

public class LoginCancelObserver implements Observer {
    public final MainActivity activity;

    public LoginCancelObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoginActionCancelEventBean result = (LoginActionCancelEventBean) o;
        if (result != null && (result.isQuiteLogin() || !result.isMain())) {
            MainActivity.setPendingLoginCallback(activity, null);
        }
    }
}

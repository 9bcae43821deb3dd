/*
 * LiveData observer that, on any login event, runs MainActivity's pending login callback if one is
 * set and then clears it, so that callback runs only once; the event's contents are not used.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.business.login.LoginEventBusBean;

public class LoginEventObserver implements Observer {
    public final MainActivity activity;

    public LoginEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoginEventBusBean event = (LoginEventBusBean) o;
        if (MainActivity.getPendingLoginCallback(activity) != null) {
            MainActivity.getPendingLoginCallback(activity).execute();
            MainActivity.setPendingLoginCallback(activity, null);
        }
    }
}

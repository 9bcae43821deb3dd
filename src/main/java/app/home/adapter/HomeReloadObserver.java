/*
 * On any event, marks the home sign-in state as signed and stops the shake animation, whatever the
 * event's value.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

public class HomeReloadObserver implements Observer {

    public final HomeFragment fragment;

    public HomeReloadObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        String event = (String) o;
        fragment.setSignInState(true);
        fragment.stopShake();
    }
}

/*
 * Clears the fragment's floatImageVisible flag whenever an event arrives, whatever the event's
 * value.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

public class HomeHideObserver implements Observer {

    public final HomeFragment fragment;

    public HomeHideObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not a String throws ClassCastException here.
        String event = (String) o;
        fragment.floatImageVisible = false;
    }
}

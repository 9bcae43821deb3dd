/*
 * Wraps one call to the home fragment's adjustListHeight so it can be queued as a Runnable; it
 * keeps no state besides the fragment.
 */
package app.home.adapter;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

/**
 * Runs once the top bar is laid out, so the goods pager can be sized from its height.
 */
public class HomeRefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeRefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adjustListHeight();
    }
}

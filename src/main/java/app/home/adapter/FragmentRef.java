/*
 * Wraps a HomeFragment reference as a MarketActionListener and adds no behaviour of its own.
 */
package app.home.adapter;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

public class FragmentRef implements HomeMarketAdapter.MarketActionListener {
    public final HomeFragment fragment;

    public FragmentRef(HomeFragment fragment) {
        this.fragment = fragment;
    }
}

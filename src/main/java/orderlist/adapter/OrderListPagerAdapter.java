/*
 * Serves a fixed list of order-list fragments to a ViewPager through FragmentPagerAdapter, taking
 * each tab title from a parallel array.
 */
package orderlist.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public OrderListPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        // Copies the given fragments into the adapter's own list, so later changes to the caller's
        // list do not change the pages. titles needs at least as many entries as there are
        // fragments, or getPageTitle goes out of bounds.
        this.fragments.addAll(fragmentList);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

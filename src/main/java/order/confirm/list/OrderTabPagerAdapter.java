/*
 * Pager adapter that serves a fixed list of fragments with matching tab titles. The constructor
 * copies the fragments into its own list, so later adds or removes on the caller's list don't
 * change the pages.
 */
package order.confirm.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList();
    public String[] titles;

    public OrderTabPagerAdapter(FragmentManager fm, List<Fragment> fragments2, String[] titles2) {
        super(fm);
        this.fragments.addAll(fragments2);
        this.titles = titles2;
    }

    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public int getCount() {
        List<Fragment> list = this.fragments;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, or this throws for the
        // extra positions.
        return this.titles[position];
    }
}

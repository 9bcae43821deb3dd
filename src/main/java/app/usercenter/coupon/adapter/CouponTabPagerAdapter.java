/*
 * Pages a fixed set of fragments, with titles taken from a parallel array by index. The titles
 * array must hold at least as many entries as there are fragments, or getPageTitle throws for the
 * extra pages.
 */
package app.usercenter.coupon.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponTabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public CouponTabPagerAdapter(FragmentManager fm, List<Fragment> data, String[] titles) {
        super(fm);
        // Copies the given fragment references into this adapter's own list, so later adds or
        // removals on the caller's list do not change the pages.
        fragments.addAll(data);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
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

/*
 * Supplies a fixed set of fragments to a ViewPager together with matching tab titles. The
 * constructor copies the given fragments into the adapter's own list, while titles is kept as
 * passed and indexed by the same position, so it needs at least as many entries as there are
 * fragments.
 */
package app.bargain.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments.addAll(fragments);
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
        // An array shorter than the fragment list throws for the positions past its end.
        return titles[position];
    }
}

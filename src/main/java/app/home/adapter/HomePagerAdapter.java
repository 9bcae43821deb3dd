/*
 * Serves a given list of fragments as ViewPager pages, titled from the category entries in titles.
 * Every notifyDataSetChanged rebuilds all pages from the current fragments list.
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrozo.hanwei.business.home.model.HomeCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * titles is set from outside and may be null or shorter than fragments.
     */
    public List<HomeCategoryBean.ListBean> titles;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each existing page as removed. A data change
        // therefore destroys and recreates every page instead of keeping stale fragments.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title falls back to "" when titles is null, too short, or the name is empty.
        // Example: with two titles, position 2 gets "".
        if (titles != null && titles.size() > position && !TextUtils.isEmpty(titles.get(
                position).getName())) {
            return titles.get(position).getName();
        }
        return "";
    }
}

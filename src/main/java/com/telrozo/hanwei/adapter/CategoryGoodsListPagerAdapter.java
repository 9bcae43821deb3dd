/*
 * Supplies one GoodsListFragment page per category for a ViewPager. All fragments are built up
 * front in a constructor and kept in a SparseArray keyed by position. getItem therefore returns
 * the same instance every time, and the page count equals the category count. The second
 * constructor also passes key to every fragment.
 */
package com.telrozo.hanwei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.fragment.GoodsListFragment;

import java.util.List;

public class CategoryGoodsListPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public CategoryGoodsListPagerAdapter(FragmentManager fm, List<CategoryBean> list) {
        super(fm);
        for (int i = 0; i < list.size(); i++) {
            fragments.put(i, GoodsListFragment.newInstance(null, list.get(i).getId()));
        }
    }

    public CategoryGoodsListPagerAdapter(FragmentManager fm, List<CategoryBean> list, String key) {
        super(fm);
        for (int i = 0; i < list.size(); i++) {
            fragments.put(i, GoodsListFragment.newInstance(null, list.get(i).getId(),key));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The body skips the base call, so a fragment is not detached when its page leaves the
     * offscreen range, and its views stay alive.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁position
    }
}

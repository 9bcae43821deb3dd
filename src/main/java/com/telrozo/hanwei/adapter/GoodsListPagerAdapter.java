/*
 * Supplies the three pages of a goods-list ViewPager. A constructor builds the pages once and
 * keeps them in a SparseArray by position. getItem and getCount only read that array, so the page
 * set does not change after construction.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.telrozo.hanwei.fragment.CategoryFragment;
import com.telrozo.hanwei.fragment.GoodsListFragment;
import com.telrozo.hanwei.fragment.SearchGoodsListFragment;

public class GoodsListPagerAdapter extends FragmentPagerAdapter {
	
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	
	public GoodsListPagerAdapter(Context context, FragmentManager fm,String key) {
		super(fm);
		fragments.put(0, GoodsListFragment.newInstance(null,key));
		fragments.put(1, GoodsListFragment.newInstance("price",key));
		fragments.put(2, CategoryFragment.newInstance());
	}

	/**
	 * Only type "search" fills pages. Any other type leaves the array empty, and getCount returns
	 * 0.
	 */
	public GoodsListPagerAdapter(FragmentManager fm,String key,String type) {
		super(fm);
		switch (type){
			case "search":
				fragments.put(0, SearchGoodsListFragment.newInstance(null,key));
				fragments.put(1, SearchGoodsListFragment.newInstance("price",key));
				fragments.put(2, CategoryFragment.newInstance(key));
				break;
		}
	}

	/**
	 * The empty body skips FragmentPagerAdapter's own detach, so pages scrolled out of range stay
	 * attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}

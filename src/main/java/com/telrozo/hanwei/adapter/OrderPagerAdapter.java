/*
 * Supplies the six order tabs of a ViewPager. Each tab is an OrderManagementFragment built once in
 * the constructor with a filter string: all, SUBMITTED, PAID, SHIPPED, COMMENT or REFUNDING.
 * getItem returns the prebuilt fragment stored under a position, and getCount returns how many are
 * stored.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.telrozo.hanwei.fragment.OrderManagementFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

	private SparseArray<Fragment> fragments = new SparseArray<>();

	public OrderPagerAdapter(Context context, FragmentManager fm) {
		super(fm);

		// Keys 0 to 5 follow tab order, so getItem(position) matches the tab at that index.
		fragments.put(0, OrderManagementFragment.newInstance("all"));
		fragments.put(1, OrderManagementFragment.newInstance("SUBMITTED"));
		fragments.put(2, OrderManagementFragment.newInstance("PAID"));
		fragments.put(3, OrderManagementFragment.newInstance("SHIPPED"));
		fragments.put(4, OrderManagementFragment.newInstance("COMMENT"));
		fragments.put(5, OrderManagementFragment.newInstance("REFUNDING"));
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
	 * The empty override skips FragmentPagerAdapter's detach step, so a page swiped out of range
	 * stays attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}

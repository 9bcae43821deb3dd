/*
 * Shows the user's group-buying orders as swipeable tabs. initContent reads the tab titles from
 * the my_spell_group_status array, and the pager creates one MyWeldeLixFragment per title. Each
 * fragment receives its tab index and the user id through its arguments.
 */
package com.telrozo.hanwei.business.weldelix.mine.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;

@Route(path = "/view/myWeldeLix")
public class MyWeldeLixActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_spell_group;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_spell_group;
    }

    @Override
    public void initContent() {
        // titles must be set before the adapter is attached, because getCount and getPageTitle
        // read it and the page count equals its length.
        titles = getResources().getStringArray(R.array.my_spell_group_status);
        PagerSlidingTabStrip tabStrip = findViewById(R.id.tab_strip);
        ViewPager viewPager = findViewById(R.id.view_pager);
        WeldeLixPagerAdapter adapter = new WeldeLixPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    public String[] titles;

    public class WeldeLixPagerAdapter extends FragmentPagerAdapter {

        public WeldeLixPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Creates a new fragment whose page_index_key is the tab position; for example, the
            // third tab gets 2. FragmentPagerAdapter calls this only when that page's fragment is
            // not already in the fragment manager.
            long userId = getUserId2();
            MyWeldeLixFragment orderListFragment = new MyWeldeLixFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_index_key", i);
            bundle.putLong("user_id", userId);
            orderListFragment.setArguments(bundle);
            return orderListFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

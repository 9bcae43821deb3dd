/*
 * Hosts five bargain tabs (all, in progress, awaiting payment, paid, expired) in a ViewPager under
 * a sliding tab strip, with each tab a MyCutPriceFragment given its index, 0 to 4, as its tab
 * type.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;

import app.bargain.ui.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/myCutPrice")
public class MyCutPriceActivity extends BaseActivity {

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    @Override
    public int getTitleResId() {
        return R.string.my_cut_price_text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cut_price;
    }

    @Override
    public void initContent() {
        tabStrip = findViewById(R.id.pager_strip);
        viewPager = findViewById(R.id.viewpager);
        final List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments line up by index, so each title must sit at the same position as
        // the tab type passed to its fragment.
        final String[] titles = new String[]{"全部", "砍价中", "待支付", "已支付", "已过期"};
        fragments.add(MyCutPriceFragment.newInstance(0));
        fragments.add(MyCutPriceFragment.newInstance(1));
        fragments.add(MyCutPriceFragment.newInstance(2));
        fragments.add(MyCutPriceFragment.newInstance(3));
        fragments.add(MyCutPriceFragment.newInstance(4));
        // An offscreen limit equal to the tab count keeps all five fragments attached, so a tab
        // keeps its list while other tabs are shown.
        viewPager.setOffscreenPageLimit(titles.length);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
}

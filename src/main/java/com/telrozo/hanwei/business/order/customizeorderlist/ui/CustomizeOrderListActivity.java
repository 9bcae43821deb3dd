/*
 * Builds a four-tab order screen: a ViewPager fed by OrderListPagerAdapter, with a
 * PagerSlidingTabStrip bound to it. It holds CustomizeOrderListFragment pages created with types
 * 0, 30 and 40 and a CustomizeOrderPayListFragment given type 10 through its arguments. The tab
 * titles come from four string resources in the same order as the pages. The page opened first is
 * listType, which the generated ARouter injector copies from the "customize_order_list_type"
 * intent extra.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;

import orderlist.adapter.OrderListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/customizeOrderList")
public class CustomizeOrderListActivity extends BaseActivity {
    /**
     * Stays 0, and so opens the first tab, when the extra is missing or injection has not run
     * before initContent.
     */
    @Autowired(name = "customize_order_list_type")
    public int listType;

    @Override
    public int getTitleResId() {
        return R.string.order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_list_view_pager;
    }

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    public CustomizeOrderListFragment allFragment;
    public CustomizeOrderPayListFragment payListFragment;
    public CustomizeOrderListFragment thirdFragment;
    public CustomizeOrderListFragment fourthFragment;

    @Override
    public void initContent() {
        tabStrip = findViewById(R.id.top_tab_strip);
        viewPager = findViewById(R.id.order_list_viewpager);
        List<Fragment> fragments = new ArrayList<>();
        String[] arr = {
                getResources().getString(R.string.order_wait_pay),
                getResources().getString(R.string.order_pay_fail),
                getResources().getString(R.string.order_wait_deliver),
                getResources().getString(R.string.order_reversing)};
        // The order of these four blocks is the tab order and must match the title order in arr;
        // each page is added only while its field is still null.
        if (allFragment == null) {
            allFragment = CustomizeOrderListFragment.newInstance(0);
            fragments.add(allFragment);
        }
        if (payListFragment == null) {
            payListFragment = new CustomizeOrderPayListFragment();
            Bundle bundle = new Bundle();
            // The pay list page gets its type directly in a Bundle under "order_list_type_key"
            // rather than through a factory method.
            bundle.putInt("order_list_type_key", 10);
            payListFragment.setArguments(bundle);
            fragments.add(payListFragment);
        }
        if (thirdFragment == null) {
            thirdFragment = CustomizeOrderListFragment.newInstance(30);
            fragments.add(thirdFragment);
        }
        if (fourthFragment == null) {
            fourthFragment = CustomizeOrderListFragment.newInstance(40);
            fragments.add(fourthFragment);
        }
        OrderListPagerAdapter adapter = new OrderListPagerAdapter(getSupportFragmentManager(), fragments, arr);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every created page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        tabStrip.setViewPager(viewPager);

        // listType is used directly as a page index; ViewPager clamps values outside 0 to 3 to the
        // nearest page.
        viewPager.setCurrentItem(listType);
    }
}

/*
 * Listens to a ViewPager's page events and acts only on selection. It calls
 * RefundAfterMarketActivity.exitSearchMode with the activity it was given, so any newly selected
 * page ends search mode. Scroll progress and scroll state changes are ignored.
 */
package com.app.main.business.aftermarket.refund.listener;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui.RefundAfterMarketActivity;

/**
 * Leaves search mode in the title bar whenever another after-sale tab is selected.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final RefundAfterMarketActivity activity;

    public TabPageChangeListener(RefundAfterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RefundAfterMarketActivity.exitSearchMode(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Keeps the ShoppingCartFragment's tab state in line with the ViewPager. Only page selection is
 * handled: it records the new position in the fragment, rebinds that tab's callback and marks the
 * tab as checked.
 */
package app.shoppingcart.listener;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartFragment;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShoppingCartFragment fragment;

    public PageChangeListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentTab is written first because the setFragmentChecked call below reads the position
        // back from the fragment.
        this.fragment.currentTab = position;
        this.fragment.bindTabCallback(position);
        ShoppingCartFragment current = this.fragment;
        current.setFragmentChecked(current.currentTab, 257);
    }
}

/*
 * Scroll listener for the home page's NestedScrollView. On every scroll step it updates the
 * floating image. It also uses the tab strip's on-screen position to decide whether the outer page
 * or the goods pager takes the drag.
 */
package app.home.adapter;

import androidx.core.widget.NestedScrollView;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

/**
 * Hides the floating image while the page scrolls down and shows it again on scrolling up. Once
 * the tab strip reaches the top bar, vertical drags go to the goods list instead of the page.
 */
public class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;
    public final int statusBarHeight;

    public HomeScrollListener(HomeFragment fragment, int statusBarHeight) {
        this.fragment = fragment;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY <= oldScrollY is true when scrolling up or not moving.
        fragment.updateFloatImage(scrollY <= oldScrollY, false);
        int[] location = new int[2];
        fragment.tabStrip.getLocationOnScreen(location);
        // Compares the strip's screen Y with headerHeight. For example, with headerHeight 200, a
        // strip at y 350 gives true; at y 200 both views get false.
        boolean pageScrolls = location[1] > fragment.headerHeight;
        fragment.scrollView.setNeedScroll(pageScrolls);
        fragment.customerViewPager.setNeedScroll(pageScrolls);
    }
}

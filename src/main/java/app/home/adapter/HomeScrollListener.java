package app.home.adapter;

import androidx.core.widget.NestedScrollView;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

/**
 * Hides the floating image while the page scrolls down and shows it again on scrolling up.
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
        fragment.updateFloatImage(scrollY <= oldScrollY, false);
    }
}

/*
 * Market adapter callback that shows the common loading view, then asks the home view model to
 * refresh one market item.
 */
package app.home.adapter;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

/**
 * Reloads one marketing section of the home page, under the loading view, when its countdown ends.
 */
public class HomeRequestCallback implements HomeMarketAdapter.MarketStateListener {
    public final HomeFragment fragment;

    public HomeRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestWithLoading(int position, String activityType) {
        fragment.showCommonLoading();
        // hideCommonLoading is passed as the completion action, so the loading view stays up until
        // the view model calls it.
        fragment.homeViewModel.refreshMarketingItem(activityType, position, fragment::hideCommonLoading);
    }
}

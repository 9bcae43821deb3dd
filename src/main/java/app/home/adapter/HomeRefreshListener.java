/*
 * Links the pull-to-refresh layout to the home fragment. It pauses the fragment's banner while the
 * user pulls down and restarts it once the layout is idle. On refresh it reloads home data and
 * posts an empty string on the "event_bus_goods_refresh" channel.
 */
package app.home.adapter;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class HomeRefreshListener extends SimpleMultiPurposeListener {
    public HomeRefreshListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Pause the banner while pulling down, resume it when idle
        if (newState == RefreshState.PullDownToRefresh) {
            fragment.bannerView.isAutoPlay(false);
            fragment.bannerView.setIsRefresh(true);
            fragment.bannerView.stopAutoPlay();
        }
        // Other states leave the banner alone, so it stays paused through the refreshing phase
        // until the layout returns to None.
        if (newState == RefreshState.None) {
            fragment.bannerView.isAutoPlay(true);
            fragment.bannerView.setIsRefresh(false);
            fragment.bannerView.startAutoPlay();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadHomeData(false);
        LiveEventBus.get().with("event_bus_goods_refresh").post("");
    }

}

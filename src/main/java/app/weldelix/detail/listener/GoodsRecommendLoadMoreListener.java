/*
 * Connects the refresh layout's load-more gesture to the recommendation fragment: each pull asks
 * the fragment for its next page and then closes the footer, choosing the no-more-data state when
 * the fragment reports nothing left.
 */
package app.weldelix.detail.listener;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GoodsRecommendLoadMoreListener implements OnLoadMoreListener {
    public final GoodsRecommendFragment recommendFragment;

    public GoodsRecommendLoadMoreListener(MyWeldeLixDetailActivity activity, GoodsRecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        recommendFragment.loadNextPage();
        if (recommendFragment.hasMore()) {
            refreshlayout.finishLoadMore();
        } else {
            // After finishLoadMoreWithNoMoreData, SmartRefreshLayout stays in its no-more-data
            // state and stops calling onLoadMore until that state is reset.
            refreshlayout.finishLoadMoreWithNoMoreData();

        }
    }
}

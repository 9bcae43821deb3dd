package app.weldelix.detail.listener;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

public class GoodsRecommendLoadMoreListener implements b_2 {
    public final GoodsRecommendFragment recommendFragment;

    public GoodsRecommendLoadMoreListener(MyWeldeLixDetailActivity activity, GoodsRecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    /**
     * The next page is requested before hasMore is read, and that result picks which of the two
     * calls ends this load-more on the layout.
     */
    @Override
    public void onLoadMore(i_2 refreshlayout) {
        recommendFragment.loadNextPage();
        if (recommendFragment.hasMore()) {
            refreshlayout.a();
        } else {
            refreshlayout.c();

        }
    }
}

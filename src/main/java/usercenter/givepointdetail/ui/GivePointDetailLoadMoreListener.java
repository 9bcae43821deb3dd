/*
 * Handles pull-up load-more on the detail screen. While fewer records are loaded than the server's
 * total, it advances the page and reloads; otherwise it tells the layout that no more data
 * remains.
 */
package usercenter.givepointdetail.ui;

import com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui.GivePointDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GivePointDetailLoadMoreListener implements OnLoadMoreListener {

    public final GivePointDetailActivity activity;

    public GivePointDetailLoadMoreListener(GivePointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: 20 records loaded out of 45 moves page from 1 to 2, while 45 out of 45 ends
        // loading.
        if (
                activity.packetList.size() < activity.total
        ) {
            ++activity.page;

            GivePointDetailActivity.reloadPage(activity);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

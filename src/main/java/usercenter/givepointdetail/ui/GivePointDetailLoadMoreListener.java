package usercenter.givepointdetail.ui;

import com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui.GivePointDetailActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

/**
 * Load-more handler. It pages forward only while the server reports more items.
 */
public class GivePointDetailLoadMoreListener implements b_2 {

    public final GivePointDetailActivity activity;

    public GivePointDetailLoadMoreListener(GivePointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        // With 20 items held and a total of 20, no request is sent. With 20 of 35, page goes up by
        // one.
        if (
                activity.packetList.size() < activity.total
        ) {
            ++activity.page;

            GivePointDetailActivity.reloadPage(activity);
        } else {
            refreshLayout.c();
        }
    }
}

/*
 * Pages the list activity's products. While fewer products are loaded than totalCount, it moves to
 * the next page and calls loadProductList.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 *@function  list load刷新
 */
public class ListLoadMoreListener implements OnLoadMoreListener {
    public final GarveVikListActivity activity;

    public ListLoadMoreListener(GarveVikListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int count = activity.products.size();
        // For example, 10 loaded of 30 fetches the next page, while 30 of 30 ends loading with no
        // more data.
        if (count < activity.totalCount) {
            activity.page++;
            activity.loadProductList();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


}

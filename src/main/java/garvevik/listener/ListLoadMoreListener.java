package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

/**
 *@function  list load刷新
 */
public class ListLoadMoreListener implements b_2 {
    public final GarveVikListActivity activity;

    public ListLoadMoreListener(GarveVikListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        int count = activity.products.size();
        // Uses totalCount and products, not total and items as the other lists do. e.g. 10 of 25
        // loads more.
        if (count < activity.totalCount) {
            activity.page++;
            activity.loadProductList();
        } else {
            refreshLayout.c();
        }
    }


}

/*
 * Pages the footer activity's customer list. While fewer customers are loaded than the activity's
 * total, it moves to the next page and loads again.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 *@function  足迹加载
 */
public class FooterLoadMoreListener implements OnLoadMoreListener {
    public final GarveVikFooterActivity activity;

    public FooterLoadMoreListener(GarveVikFooterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int count = activity.customers.size();
        // For example, 20 loaded of a total of 45 fetches the next page, while 45 of 45 tells the
        // layout there is no more data.
        if (count < activity.total) {
            activity.page++;
            activity.loadCustomers();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}

package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

/**
 *@function  足迹加载
 */
public class FooterLoadMoreListener implements b_2 {
    public final GarveVikFooterActivity activity;

    public FooterLoadMoreListener(GarveVikFooterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        // Same paging rule as the preview list, but over customers. e.g. 30 of 30 stops loading.
        int count = activity.customers.size();
        if (count < activity.total) {
            activity.page++;
            activity.loadCustomers();
        } else {
            refreshLayout.c();
        }
    }

}

/*
 * Pull-to-refresh on the footer screen sets paging back to page 1 and reloads customers for the
 * date already chosen. The selected year, month and day are left untouched.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *@function  足迹刷新
 */
public class FooterRefreshListener implements  OnRefreshListener{
    public final GarveVikFooterActivity activity;

    public FooterRefreshListener(GarveVikFooterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadCustomers();
    }
}

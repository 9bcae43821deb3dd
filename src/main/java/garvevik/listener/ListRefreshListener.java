/*
 * Pull-to-refresh on the list screen sets page back to 1 and then calls the activity's
 * loadStoreInfo, not the loadProductList call that load-more uses.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *@function garvevik 下拉刷新
 */
public class  ListRefreshListener implements   OnRefreshListener{

    public final GarveVikListActivity activity;

    public  ListRefreshListener(GarveVikListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadStoreInfo();
    }

}

package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

/**
 *@function garvevik 下拉刷新
 */
public class  ListRefreshListener implements   c_2{

    public final GarveVikListActivity activity;

    public  ListRefreshListener(GarveVikListActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Resetting page before loadStoreInfo makes the refresh start from the first page.
        activity.page = 1;
        activity.loadStoreInfo();
    }

}

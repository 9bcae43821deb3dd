package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

/**
 *@function  足迹刷新
 */
public class FooterRefreshListener implements  c_2{
    public final GarveVikFooterActivity activity;

    public FooterRefreshListener(GarveVikFooterActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // page is reset first, so loadCustomers fetches the first page again.
        activity.page = 1;
        activity.loadCustomers();
    }
}

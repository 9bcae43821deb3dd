package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.PreviewGarveVikActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

/**
 *@function   下拉刷新
 */
public class PreviewRefreshListener implements c_2 {
    public final PreviewGarveVikActivity activity;

    public PreviewRefreshListener(PreviewGarveVikActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(i_2 refreshLayout) {
        // page is reset before loading, so a refresh restarts from the first page.
        activity.page = 1;
        activity.loadStoreInfo();
    }
}

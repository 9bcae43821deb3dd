/*
 * Pull-to-refresh on the preview screen sets page back to 1 and then calls the activity's
 * loadStoreInfo, not the loadProducts call that load-more uses.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.PreviewGarveVikActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *@function   下拉刷新
 */
public class PreviewRefreshListener implements OnRefreshListener {
    public final PreviewGarveVikActivity activity;

    public PreviewRefreshListener(PreviewGarveVikActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadStoreInfo();
    }
}

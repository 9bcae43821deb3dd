/*
 * Handles pull-down refresh on the detail screen by setting the activity's page back to 1 and
 * asking it to reload, so the first page is fetched again.
 */
package usercenter.givepointdetail.ui;

import com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui.GivePointDetailActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GivePointDetailRefreshListener implements OnRefreshListener {

    public final GivePointDetailActivity activity;

    public GivePointDetailRefreshListener(GivePointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        GivePointDetailActivity.reloadPage(activity);
    }
}

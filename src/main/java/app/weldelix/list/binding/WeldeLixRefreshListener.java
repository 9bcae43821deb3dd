/*
 * Pull-to-refresh listener that reloads by calling WeldeLixListActivity.loadData on its host
 * activity; the RefreshLayout argument is not used.
 */
package app.weldelix.list.binding;

import com.telrozo.hanwei.business.weldelix.spellgrouplist.ui.WeldeLixListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WeldeLixRefreshListener implements OnRefreshListener {
    public final WeldeLixListActivity hostActivity;

    public WeldeLixRefreshListener(WeldeLixListActivity instance) {
        hostActivity = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        WeldeLixListActivity.loadData(hostActivity);
    }
}

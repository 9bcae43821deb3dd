/*
 * Pull-to-refresh listener for SmartRefreshLayout that reloads the collect list on the screen
 * given at construction each time the user pulls.
 */
package collect.adapter;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollectSelectListener implements OnRefreshListener {
    public final CollectListActivity activity;

    public CollectSelectListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        CollectListActivity.reloadCollectList(activity);
    }
}

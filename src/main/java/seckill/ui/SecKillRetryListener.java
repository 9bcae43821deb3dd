/*
 * Handles a pull-to-refresh by calling the activity's static refreshList helper with false as its
 * second argument; the activity is held so the callback can reach it.
 */
package seckill.ui;

import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SecKillRetryListener implements OnRefreshListener {
    public final SecKillListActivity activity;

    public SecKillRetryListener(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout it) {
        SecKillListActivity.refreshList(activity, false);
    }
}

package seckill.ui;

import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

/**
 * Reloads the activity's list each time the callback fires, always passing false to refreshList.
 */
public class SecKillRetryListener implements c_2 {
    public final SecKillListActivity activity;

    public SecKillRetryListener(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 it) {
        SecKillListActivity.refreshList(activity, false);
    }
}

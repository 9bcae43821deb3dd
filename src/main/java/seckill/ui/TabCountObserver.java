/*
 * On each tab count update, ends the refresh animation, hides the common loading view, then
 * rebuilds the activity's tabs from the counts.
 */
package seckill.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTabCountBean;
import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

public class TabCountObserver implements Observer {
    public final SecKillListActivity activity;

    public TabCountObserver(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SecKillListTabCountBean it = (SecKillListTabCountBean) value;
        SecKillListActivity.getRefreshLayout(activity).finishRefresh();
        activity.hideCommonLoading();
        // Tabs are applied as floated only when getOngoing() is above zero; the tab state itself
        // comes from the activity's resolveTabState.
        boolean floated = it.getOngoing() > 0;
        SecKillListActivity.applyTabs(activity, floated, this.activity.resolveTabState(it));
    }
}

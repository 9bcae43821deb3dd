/*
 * Bridges the adapter's load-more request to the prize list activity so that it fetches the next
 * page.
 */
package prize.list.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.prize.prizelist.ui.PrizeListActivity;

public class PrizeListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final PrizeListActivity activity;

    public PrizeListLoadMoreListener(PrizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // Calls the activity's static refresh with this listener's activity.
        PrizeListActivity.refresh(activity);
    }
}

/*
 * Connects the quick adapter's load-more trigger to the exchange list screen.
 */
package app.exchange.observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListActivity;

public class ExchangeListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final ExchangeListActivity activity;

    public ExchangeListLoadMoreListener(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request calls the activity's static reloadList with the bound activity.
        ExchangeListActivity.reloadList(activity);
    }
}

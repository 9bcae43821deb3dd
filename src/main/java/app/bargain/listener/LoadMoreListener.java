/*
 * Asks the activity for the next page when the quick adapter reaches the end of the list.
 * BargainListObserver has already advanced activity.pageNum after the previous page.
 */
package app.bargain.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.bargain.bargainlist.ui.BargainListActivity;

public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BargainListActivity activity;

    public LoadMoreListener(BargainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        BargainListActivity.requestList(activity, false);
    }
}

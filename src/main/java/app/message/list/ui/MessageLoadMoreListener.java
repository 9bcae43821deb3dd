/*
 * Answers the adapter's load-more request by calling the static MessageListActivity.reloadList for
 * the owning activity; MessageListObserver later completes or ends that load.
 */
package app.message.list.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

public class MessageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MessageListActivity activity;

    public MessageLoadMoreListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        MessageListActivity.reloadList(activity);
    }
}

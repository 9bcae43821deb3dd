/*
 * Applies a loaded page to the list adapter. When activity.page is 1 the load is a refresh: the
 * loading view is hidden and the data is replaced; later pages are appended. A null list clears
 * the adapter on refresh and ends loading, while any non-null list advances page by one.
 */
package app.message.list.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

import java.util.List;

public class MessageListObserver implements Observer {

    public final MessageListActivity activity;

    public MessageListObserver(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        MessageListBean model = (MessageListBean) obj;
        boolean isRefresh = activity.page == 1;
        List<MessageListBean.ListBean> list = model.getList();
        if (list == null) {
            if (isRefresh) {
                activity.hideCommonLoading();
                activity.adapter.setNewData(null);
            }
            activity.adapter.loadMoreEnd();
        } else {
            activity.page += 1;
            int size = list.size();
            if (isRefresh) {
                activity.hideCommonLoading();
                activity.adapter.setNewData(list);
            } else {
                activity.adapter.addData(list);
            }
            // Requests ask for 10 items, so a shorter page is the last: 7 items ends loading,
            // while 10 completes it and allows another request.
            if (size < 10)
                activity.adapter.loadMoreEnd();
            else
                activity.adapter.loadMoreComplete();
        }
    }
}

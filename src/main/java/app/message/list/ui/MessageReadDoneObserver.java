/*
 * Reacts to a read result by zeroing the activity's unreadCount, posting the unread refresh after
 * that reset, and then finishing the activity, so the refresh is posted before the screen closes.
 */
package app.message.list.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.message.messagelist.model.MessageReadBean;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

public class MessageReadDoneObserver implements Observer {

    public final MessageListActivity activity;

    public MessageReadDoneObserver(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        MessageReadBean model = (MessageReadBean) obj;
        activity.adapter.getData();
        activity.unreadCount = 0;
        MessageListActivity.postUnreadRefresh(activity);
        activity.finish();
    }
}

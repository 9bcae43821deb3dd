/*
 * Handles a tap on a message row. An unread item is first marked read locally: unreadCount drops
 * by one, the row is rebound, an unread refresh is posted, and readMessage is sent. Any non-empty
 * jumpUrl is then opened.
 */
package app.message.list.ui;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

import app.util.ServiceFactory;

public class MessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MessageListActivity activity;

    public MessageItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageListBean.ListBean item = (MessageListBean.ListBean) adapter.getData().get(position);
        if (item == null) return;
        // Only readStatus 0 enters here, and it becomes 1 at once, so repeat taps lower
        // unreadCount only once (for example 5 to 4).
        if (item.readStatus == 0) {
            MessageListActivity.postUnreadRefresh(activity);
            activity.unreadCount -= 1;
            item.readStatus = 1;
            activity.adapter.notifyItemChanged(position);
            activity.viewModel.readMessage(item.messageId);
        }
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            ServiceFactory.openUrl(activity, item.jumpUrl,null);
        }
    }
}

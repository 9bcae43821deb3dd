/*
 * On click, opens the message list for type "1", passing commentUnreadCount, which
 * MessageCenterObserver last set from the summary.
 */
package app.message.center.ui;

import android.view.View;

import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

public class MessageTypeOneClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageTypeOneClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessageList("1", activity.commentUnreadCount);
    }
}

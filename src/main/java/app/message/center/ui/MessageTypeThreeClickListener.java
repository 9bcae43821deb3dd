/*
 * On click, opens the message list for type "3", passing followUnreadCount, which
 * MessageCenterObserver last set from the summary.
 */
package app.message.center.ui;

import android.view.View;

import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

public class MessageTypeThreeClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageTypeThreeClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessageList("3", activity.followUnreadCount );
    }
}

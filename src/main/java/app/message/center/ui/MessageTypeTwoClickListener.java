/*
 * On click, opens the message list for type "2", passing likeUnreadCount, which
 * MessageCenterObserver last set from the summary.
 */
package app.message.center.ui;

import android.view.View;

import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

public class MessageTypeTwoClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageTypeTwoClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessageList("2", activity.likeUnreadCount);
    }
}

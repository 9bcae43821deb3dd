/*
 * On click, opens the message list for type "4", passing systemUnreadCount, which
 * MessageCenterObserver last set from the summary.
 */
package app.message.center.ui;

import android.view.View;

import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

public class MessageTypeFourClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public MessageTypeFourClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessageList("4", activity.systemUnreadCount );
    }
}

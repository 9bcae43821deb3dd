/*
 * Reloads the message center through the activity's view model whenever the observed value
 * changes; the payload must be a String or null to pass the cast.
 */
package app.message.center.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

public class MessageCenterRefreshObserver implements Observer {

    public final MessageCenterActivity activity;

    public MessageCenterRefreshObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        String event = (String) obj;
        activity.viewModel.loadMessages();
    }
}

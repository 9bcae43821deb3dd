/*
 * Accepts MessageReadBean results and changes no state when one arrives; because of the cast, any
 * other non-null value type throws ClassCastException.
 */
package app.message.list.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.message.messagelist.model.MessageReadBean;
import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

public class MessageReadEmptyObserver implements Observer {


    public MessageReadEmptyObserver(MessageListActivity activity) {
    }

    @Override
    public void onChanged(Object obj) {
        MessageReadBean model = (MessageReadBean) obj;
    }
}

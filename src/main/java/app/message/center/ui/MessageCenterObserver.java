/*
 * Applies an unread-message summary to the message center screen. Each entry's messageType, "1" to
 * "4", picks one row of the activity. Its total goes into the matching unread counter, which the
 * type click listeners later pass to openMessageList. The row is shown only for a positive total,
 * and its count label is replaced when messageComment is non-empty. A null model or null list
 * leaves the screen untouched.
 */
package app.message.center.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;
import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;

import java.util.List;

public class MessageCenterObserver implements Observer {

    public final MessageCenterActivity activity;

    public MessageCenterObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        MessageCenterBean model = (MessageCenterBean) obj;
        if (model == null) return;
        List<MessageCenterBean.ListBean> list = model.getList();
        if (list == null) return;
        for (MessageCenterBean.ListBean item : list) {
            // Matching is on the exact string, so a type such as "5" or " 1" falls through every
            // case and changes nothing.
            switch (item.getMessageType())
            {
                case "1":
                    activity.commentUnreadCount = item.getMessageTotal();
                    // A total of 3 stores 3 and shows the row, while 0 stores 0 and hides the row
                    // with GONE so it takes no space.
                    activity.commentRow.setVisibility(item.getMessageTotal() > 0 ? View.VISIBLE : View.GONE);
                    // An empty or null messageComment keeps the label's earlier text rather than
                    // clearing it.
                    if (!TextUtils.isEmpty(item.getMessageComment())) {
                        activity.commentCountView.setText(item.getMessageComment());
                    }
                    break;

                case "2":
                    activity.likeUnreadCount = item.getMessageTotal();
                    activity.likeRow.setVisibility(item.getMessageTotal() > 0 ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(item.getMessageComment())) {
                        activity.likeCountView.setText(item.getMessageComment());
                    }
                    break;

                case "3":
                    activity.followUnreadCount = item.getMessageTotal();
                    activity.followRow.setVisibility(item.getMessageTotal() > 0 ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(item.getMessageComment())) {
                        activity.followCountView.setText(item.getMessageComment());
                    }
                    break;

                case "4":
                    activity.systemRow.setVisibility(item.getMessageTotal() > 0 ? View.VISIBLE : View.GONE);
                    activity.systemUnreadCount = item.getMessageTotal();
                    if (!TextUtils.isEmpty(item.getMessageComment())) {
                        activity.systemCountView.setText(item.getMessageComment());
                    }
                    break;
            }
        }
    }
}

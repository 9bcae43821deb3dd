/*
 * Gives each message list item a 10 dp gap above it, converted to pixels for the activity through
 * ServiceFactory.dp2px, with no left, right or bottom offset.
 */
package app.message.list.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.message.messagelist.ui.MessageListActivity;

import app.util.ServiceFactory;

public class MessageItemDecoration extends RecyclerView.ItemDecoration {

    public final MessageListActivity activity;

    public MessageItemDecoration(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, ServiceFactory.dp2px(activity, 10.0F), 0, 0);
    }
}

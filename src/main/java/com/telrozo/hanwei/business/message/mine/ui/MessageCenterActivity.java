/*
 * Shows the message-center screen at the ARouter path /view/messageCenter. initContent binds the
 * rows and entries and gives each entry its own click listener built with this activity. It also
 * connects the view model's messages LiveData and a LiveEventBus refresh channel to observers that
 * receive this activity. onResume asks the view model to reload each time the screen returns and
 * sets the unread dot from the Udesk unread count. openMessageList opens the list screen with the
 * chosen type and its unread total.
 */
package com.telrozo.hanwei.business.message.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.message.center.ui.MessageTypeFourClickListener;
import app.message.center.ui.MessageTypeOneClickListener;
import app.message.center.ui.MessageTypeThreeClickListener;
import app.message.center.ui.MessageTypeTwoClickListener;
import app.message.center.ui.MessageCenterObserver;
import app.message.center.ui.MessageCenterRefreshObserver;
import app.message.center.ui.ServiceChatClickListener;
import mine.message.viewmodel.MessageCenterViewModel;

@Route(path = "/view/messageCenter")
public class MessageCenterActivity extends BaseActivity {

    /**
     * Created in initContent. onResume does nothing while this is still null.
     */
    public MessageCenterViewModel viewModel;

    /**
     * Row and entry views are looked up once in initContent and stay bound for the activity's
     * life.
     */
    public View commentRow;
    public View likeRow;
    public View followRow;
    // 未读消息红点
    public View unreadDot;
    public View systemRow;
    public View commentEntry;
    public View likeEntry;
    public View followEntry;
    public View systemEntry;
    public View orderEntry;
    // 消息未读数量
    public int likeUnreadCount;
    /**
     * Each category keeps its own unread count field, and all of them start at 0.
     */
    public int followUnreadCount;
    public int commentUnreadCount;
    public int systemUnreadCount;

    /**
     * The count labels are found in initContent; the order count label is kept only as a local
     * there.
     */
    public TextView followCountView;
    public TextView likeCountView;
    public TextView systemCountView;
    public TextView commentCountView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public int getTitleResId() {
        return R.string.message_title;
    }

    @Override
    public void initContent() {
        // 初始化视图对象
        commentRow = findViewById(R.id.layout_comment);
        likeRow = findViewById(R.id.layout_like);
        followRow = findViewById(R.id.layout_follow);
        unreadDot = findViewById(R.id.iv_unread);
        systemRow = findViewById(R.id.layout_system);
        commentEntry = findViewById(R.id.layout_comment_entry);
        likeEntry = findViewById(R.id.layout_like_entry);
        followEntry = findViewById(R.id.layout_follow_entry);
        systemEntry = findViewById(R.id.layout_system_entry);
        orderEntry = findViewById(R.id.layout_order_entry);

        TextView orderCountView = findViewById(R.id.tv_order_count);
        commentCountView = findViewById(R.id.tv_comment_count);
        likeCountView = findViewById(R.id.tv_like_count);
        followCountView = findViewById(R.id.tv_follow_count);
        systemCountView = findViewById(R.id.tv_system_count);

        // Every entry gets a separate listener instance that holds this activity. The system entry
        // uses ServiceChatClickListener instead of a numbered type listener, and the order entry
        // uses type four.
        MessageTypeOneClickListener typeOneClickListener = new MessageTypeOneClickListener(this);
        commentEntry.setOnClickListener(typeOneClickListener);
        MessageTypeTwoClickListener typeTwoClickListener = new MessageTypeTwoClickListener(this);
        likeEntry.setOnClickListener(typeTwoClickListener);
        MessageTypeThreeClickListener typeThreeClickListener = new MessageTypeThreeClickListener(this);
        followEntry.setOnClickListener(typeThreeClickListener);
        MessageTypeFourClickListener typeFourClickListener = new MessageTypeFourClickListener(this);
        orderEntry.setOnClickListener(typeFourClickListener);
        ServiceChatClickListener serviceChatClickListener = new ServiceChatClickListener(this);
        systemEntry.setOnClickListener(serviceChatClickListener);

        // The view model is scoped to this activity, so it survives configuration changes. The
        // observer is bound to this lifecycle, so LiveData stops calling it after the activity is
        // destroyed.
        viewModel = ViewModelProviders.of(this).get(MessageCenterViewModel.class);
        viewModel.messages.observe(this, new MessageCenterObserver(this));

        // 监听消息刷新
        LiveEventBus.get().with("event_bus_message_center_unread_refresh", String.class).observe(this, new MessageCenterRefreshObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view model there is nothing to reload, and loadMessages would throw a
        // NullPointerException.
        if (null == viewModel) {
            return;
        }
        // Reloads on every resume, so counts change after the user comes back from a message list.
        viewModel.loadMessages();
        // Any positive count from UdeskSDKManager shows the dot. A count of 0 hides it with GONE,
        // which also gives up its layout space.
        if (UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(this) > 0) {
            unreadDot.setVisibility(View.VISIBLE);
        } else {
            unreadDot.setVisibility(View.GONE);
        }
    }

    /**
     * Navigates to /view/messageList with the type under _type and the total under
     * key_message_unread_count. For example, a messageTotal of 5 passes the int 5 in that extra.
     */
    public void openMessageList(String messageType, int messageTotal) {
        ARouter.getInstance().build("/view/messageList")
                .withString("_type", messageType)
                .withInt("key_message_unread_count", messageTotal)
                .navigation();
    }

}

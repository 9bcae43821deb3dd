/*
 * On click, opens the Udesk SDK chat screen from the message center activity. It builds a new
 * config through HwUdeskManager each time and passes the activity's getUserId2 value as a string.
 */
package app.message.center.ui;

import android.view.View;

import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.business.message.mine.ui.MessageCenterActivity;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;

public class ServiceChatClickListener implements View.OnClickListener {

    public final MessageCenterActivity activity;

    public ServiceChatClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //跳转UdeskSDK聊天页面
        UdeskSDKManager.getInstance().entryChat(activity,
                HwUdeskManager.getInstance().initUdeskConfigBuilder()
                        .build(), String.valueOf(activity.getUserId2()));
    }

}

// Stand-in for the Udesk SDK (here under com.aldetec.udesk) UdeskSDKManager: opens the customer-service
// chat screen with a config. There is no chat server on the host: the screen is local and no agent
// message ever arrives, so the unread count stays 0.
package com.aldetec.udesk;

import android.content.Context;
import android.content.Intent;

import com.aldetec.udesk.activity.UdeskChatActivity;
import com.aldetec.udesk.config.UdeskConfig;

public final class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskConfig udeskConfig;

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * sdkToken is ignored in this stub; the Udesk SDK uses it as the customer's unique identifier.
     */
    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        this.udeskConfig = config;
        Intent intent = new Intent(context, UdeskChatActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public UdeskConfig getUdeskConfig() {
        return udeskConfig;
    }

    public int getCurrentConnectUnReadMsgCount(Context context) {
        return 0;
    }
}

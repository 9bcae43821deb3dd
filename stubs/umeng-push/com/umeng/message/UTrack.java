// Stand-in for the Umeng push SDK (com.umeng.message) UTrack: message statistics. Clicks are kept in
// memory instead of being reported to Umeng.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static UTrack instance;

    /** msg_id of each message whose click was tracked. */
    public final List<String> clickedMessages = new ArrayList<>();

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        clickedMessages.add(message.msg_id);
    }
}

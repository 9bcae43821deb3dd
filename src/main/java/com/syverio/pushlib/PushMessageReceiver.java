/*
 * Umeng message handler installed by PushManager.initPush. Notification messages are logged,
 * extras included, and then built by the SDK's default getNotification. Custom pass-through
 * messages get the next ID, are tracked as clicked and are turned into local notifications by
 * PushNotificationUtil on the main thread.
 */
package com.syverio.pushlib;

import com.telrozo.hanwei.util.LogUtil;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import common.rx.RxHelper;

import java.util.Map;

/**
 * 1、接收推送消息处理类
 */
public class PushMessageReceiver extends UmengMessageHandler {

    public static final String TAG = "UM_PUSH";
    /**
     * Static counter shared by all instances. Each custom message takes the next value, used as
     * notification ID and PendingIntent request code, so new messages do not replace earlier ones.
     */
    public static int mMessageId = 0;

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        LogUtil.i(TAG, "收到通知消息");
        LogUtil.i(TAG, msg.after_open);
        if (msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                LogUtil.i(TAG, RxHelper.newBuilder("").append(key.toString()).append(" value: ").append(value).toString());
            }
        }

        return super.getNotification(context, msg);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        final int messageId = ++mMessageId;
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //自定义消息的点击统计
                UTrack.getInstance(context).trackMsgClick(uMessage);
                LogUtil.i(TAG, "收到透传消息消息" + uMessage.custom);
                PushNotificationUtil.handlePassThroughNotify(context, uMessage, messageId);
            }
        });
    }
}

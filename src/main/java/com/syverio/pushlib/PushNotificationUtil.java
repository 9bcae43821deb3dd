/*
 * Turns a custom Umeng pass-through message into a local notification. handlePassThroughNotify
 * makes sure the channel exists on Android O and later, asks createNotificationCompatBuilder for a
 * builder and posts it under messageId. The builder parses the custom JSON into a
 * CustomPushMsgInfo and uses its title and description as the text. It attaches a broadcast
 * PendingIntent to PassThroughPushClickReceiver carrying that object, so a tap hands the data back
 * to the app.
 */
package com.syverio.pushlib;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

import common.data.json.JsonUtils;

public class PushNotificationUtil {
    public static final String ID_PUSH_CHANNEL = "push_subscribe";
    public static final String NAME_PUSH_CHANNEL = "";
    public static final String TAG = "UM_PUSH";


    public static void handlePassThroughNotify(Context context, UMessage uMessage, int messageId) {
        NotificationManager mNotifycationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message; creating a channel whose ID already exists makes no
            // duplicate, and Android keeps the user's settings for that channel.
            createNotificationChannel(mNotifycationManager);
        }
        NotificationCompat.Builder notification = createNotificationCompatBuilder(context, uMessage, messageId);
        // Null means the custom payload was empty or could not be parsed, so nothing is shown.
        if (notification == null) {
            return;
        }
        // Using messageId as the notification ID keeps each message in its own entry; reusing an
        // ID would replace the earlier notification.
        mNotifycationManager.notify(messageId, notification.build());
    }


    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(NotificationManager mNotificationManager) {
        //建立NotificationChannel
        String name = NAME_PUSH_CHANNEL;
        NotificationChannel channel = new NotificationChannel(ID_PUSH_CHANNEL,
                name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.RED); // 设置指示灯颜色
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(true);
        channel.setBypassDnd(true);
        channel.setVibrationPattern(new long[]{});
        mNotificationManager.createNotificationChannel(channel);
    }

    public static NotificationCompat.Builder createNotificationCompatBuilder(Context context, UMessage msg, int messageId) {
        if (TextUtils.isEmpty(msg.custom)) {
            return null;
        }
        CustomPushMsgInfo msgInfo = null;
        try {
            msgInfo = JsonUtils.fromJson(msg.custom, CustomPushMsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msgInfo == null) {
            return null;
        }
        // 点击跳转的Intent放入自定义消息数据
        Intent intent = new Intent(context, PassThroughPushClickReceiver.class);
        intent.setAction(PassThroughPushClickReceiver.ACTION);
        intent.putExtra(PassThroughPushClickReceiver.KEY_PUSH_DATA, msgInfo);
        // messageId as request code gives each notification its own PendingIntent; with one shared
        // code FLAG_UPDATE_CURRENT would overwrite the extras, and older notifications would
        // deliver the newest message.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                messageId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, ID_PUSH_CHANNEL)
                .setSmallIcon(R.mipmap.push_ic_launcher)
                .setContentTitle(msgInfo.getTitle())
                .setContentText(msgInfo.getDescription())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // 通知默认值可以设置震动、声音、呼吸灯，如果想设置三个值可以使用defaults(DEFAULT_SOUND | DEFAULT_VIBRATE | DEFAULT_LIGHTS)
        // 这里为了突显DEFAULT_ALL
        notification.setDefaults(Notification.DEFAULT_ALL);
        return notification;
    }
}

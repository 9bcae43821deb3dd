package com.syverio.pushlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.App;
import com.telrozo.hanwei.web.AppH5Activity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pass-through push message becomes a notification; tapping it reaches the app's click handler,
 * which opens the message's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void messageNotifiesAndClickOpensLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App.initPushApis();
        JSONObject body = new JSONObject()
                .put("custom", "{\"title\":\"限时秒杀\",\"description\":\"今晚八点开抢\",\"url\":\"https://m.shop.example/seckill\"}");
        UMessage message = new UMessage(new JSONObject().put("display_type", "custom").put("msg_id", "m1").put("body", body));

        new PushMessageReceiver().dealWithCustomMessage(context, message);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(PushMessageReceiver.mMessageId);
        assertNotNull(notification);
        assertEquals("限时秒杀", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚八点开抢", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new PassThroughPushClickReceiver().onReceive(context, click);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.shop.example/seckill", opened.getStringExtra("url"));
    }
}

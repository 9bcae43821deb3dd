/*
 * Robolectric tests of the push path: PushMessageReceiver turning custom messages into system
 * notifications, and the click handlers opening screens. The first two tests build UMessage
 * objects from JSON, hand them straight to dealWithCustomMessage, and read the posted
 * notifications from the shadow NotificationManager after draining the main looper. The third test
 * re-initialises ARouter, starts a local backend and logs in. It then calls the push agent's
 * notificationClickHandler and polls until the goods screen has loaded its data from that backend.
 */
package com.syverio.pushlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.App;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pass-through push message becomes a notification; tapping it reaches the app's click handler,
 * which opens the message's link. A tapped notification whose custom link is one of the app's
 * hanwei:// routes opens that screen.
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
        // The notification is posted through the main thread, so the looper is drained before the
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is read from the receiver's static mMessageId, the id used for the notification
        // just posted.
        Notification notification = shadowOf(manager).getNotification(PushMessageReceiver.mMessageId);
        assertNotNull(notification);
        assertEquals("限时秒杀", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚八点开抢", notification.extras.getString(Notification.EXTRA_TEXT));

        // Android 12 and later refuse a PendingIntent that names neither mutability flag.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // getSavedIntent returns the intent wrapped by the PendingIntent. Delivering it directly
        // to PassThroughPushClickReceiver stands in for the system dispatching a tap.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new PassThroughPushClickReceiver().onReceive(context, click);

        // The shadow application records activities started from any context, so this is the
        // activity the click receiver launched.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.shop.example/seckill", opened.getStringExtra("url"));
    }

    @Test
    public void twoMessagesBeforeTheMainThreadRunsPostTwoNotifications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushMessageReceiver receiver = new PushMessageReceiver();
        // Two messages with distinct msg_id values are both handled before the main looper runs
        // once.
        for (String title : new String[]{"早鸟价", "会员日"}) {
            JSONObject body = new JSONObject().put("custom", new JSONObject().put("title", title).put("description", title).toString());
            receiver.dealWithCustomMessage(context, new UMessage(new JSONObject().put("display_type", "custom").put("msg_id", title).put("body", body)));
        }
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A count of 2 means the second post did not replace the first, even though both were
        // queued before either reached the main thread.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void notificationClickOpensTheGoodsOfItsAppLink() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // ARouter's static hasInit flag is cleared by reflection so init runs again against this
        // test's Application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        // The backend is stopped in the finally block, so it shuts down even when an assertion
        // fails.
        BackendServer server = LocalBackend.start();
        try {
            LocalBackend.login(server, "13800000001");
            Context context = RuntimeEnvironment.getApplication();
            App.initPushApis();
            // With after_open set to go_custom, the click handler follows the url inside custom.
            // Here the url is one of the app's own routes, to goods detail with spu_id 2.
            JSONObject body = new JSONObject().put("after_open", "go_custom")
                    .put("custom", "{\"title\":\"新品\",\"url\":\"hanwei://view/goodsDetail?spu_id=2\"}");
            UMessage message = new UMessage(new JSONObject().put("display_type", "notification").put("msg_id", "m2").put("body", body));

            // The handler is called directly with the message; no notification is posted or tapped
            // first.
            PushAgent.getInstance(context).notificationClickHandler.dealWithCustomAction(context, message);

            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
            GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, opened).setup().get();
            // The goods are fetched from the backend off the main thread, so a wall-clock deadline
            // of 20 s is used. Each sleep gives the backend time to answer, and each idle delivers
            // the result on the main thread.
            long end = System.currentTimeMillis() + 20_000;
            while (goods.goodsDetail == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(goods.goodsDetail);
            // This name is what the local backend returns for spu 2.
            assertEquals("铸铁炒锅 32cm", goods.goodsDetail.getGoodsName());
        } finally {
            server.stop();
        }
    }
}

/*
 * Sets up and controls Umeng push through static calls on PushAgent. initPushPre does the SDK
 * pre-initialisation with the key from BuildConfig. initPush completes initialisation with key and
 * secret, installs PushMessageReceiver for incoming messages and PushNotificationClickHandler for
 * taps, then registers the device with Umeng, Xiaomi and Huawei. The other methods bind or remove
 * a user alias, or switch push delivery off and on.
 */
package com.syverio.pushlib;

import com.telrozo.hanwei.util.LogUtil;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushManager {
    public static final String TAG = "UM_PUSH";
    public static final String ALIAS_TYPE = "appuser";
    /**
     * Passed as the notification display number in initPush, so up to 10 notifications from this
     * SDK can be shown at once.
     */
    public static final int COUNT_RECEIVE_MESSAGE_COUNT = 10;
    /**
     * Channel name reported to Umeng; preInit and init are both given this same value.
     */
    public static final String NAME_CHANNEL_PUSH = "Umeng";

    /**
     * @describe: 初始化友盟推送
     */
    public static void initPushPre(Application application) {
        UMConfigure.preInit(application.getApplicationContext(), BuildConfig.umengPushKey, NAME_CHANNEL_PUSH);
    }

    public static void initPush(Application application) {
        // The message and click handlers are installed after init and before register, so messages
        // that arrive once the device is registered reach this library's classes.
        UMConfigure.init(application.getApplicationContext(), BuildConfig.umengPushKey,
                NAME_CHANNEL_PUSH, UMConfigure.DEVICE_TYPE_PHONE, BuildConfig.umengPushSecret);
        //友盟消息接收回调
        PushAgent.getInstance(application.getApplicationContext()).setMessageHandler(new PushMessageReceiver());
        //通知栏展示数量 > 1
        PushAgent.getInstance(application.getApplicationContext()).setDisplayNotificationNumber(COUNT_RECEIVE_MESSAGE_COUNT);
        //消息通知点击回调
        PushAgent.getInstance(application.getApplicationContext()).setNotificationClickHandler(new PushNotificationClickHandler());
        //小米注册
        MiPushRegistar.register(application.getApplicationContext(), BuildConfig.xiaomiPushId, BuildConfig.xiaomiPushKey);
        //注册推送服务
        registerPush(application.getApplicationContext());
        //华为注册
        HuaWeiRegister.register(application);
    }

    public static void registerPush(final Context context) {
        // Registration is asynchronous; the callback only logs the device token or the failure
        // codes, and the token is not stored here.
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.i(TAG, "友盟注册成功：" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i(TAG, "" + s);
            }
        });
    }

    public static void onAppStart(Activity activity) {
        PushAgent.getInstance(activity).onAppStart();
    }

    /**
     * 添加别名
     *
     * @param alias 别名
     */
    public static void addAlias(Context context, String alias) {
        // Aliases are bound under the fixed ALIAS_TYPE, so delAlias must be given the same alias
        // string to remove one; the result is only logged.
        PushAgent.getInstance(context).setAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                LogUtil.i(TAG, b + "");
            }
        });
    }

    /**
     * 删除别名
     *
     * @param alias 别名
     */
    public static void delAlias(Context context, String alias) {
        PushAgent.getInstance(context).deleteAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                LogUtil.i(TAG, b + "");
            }
        });
    }

    public static void closePush(Context context) {
        // The disable and enable callbacks are empty, so the caller is never told whether the
        // switch worked.
        PushAgent.getInstance(context).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    public static void  openPush(Context context) {
        PushAgent.getInstance(context).enable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

}

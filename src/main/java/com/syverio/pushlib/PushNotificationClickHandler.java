/*
 * Notification-click handler installed by PushManager.initPush. The launchApp, openUrl and
 * openActivity overrides keep the SDK behaviour and add a log line. Custom actions parse the
 * message's custom JSON into a CustomPushMsgInfo and let the registered PushClickApi decide
 * whether the app is launched.
 */
package com.syverio.pushlib;

import com.telrozo.hanwei.util.LogUtil;
import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import common.data.json.JsonUtils;
import common.rx.RxHelper;

public class PushNotificationClickHandler extends UmengNotificationClickHandler {

    public static final String TAG = "UM_PUSH";

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        LogUtil.i(TAG, "");
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
        LogUtil.i(TAG, "");
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
        LogUtil.i(TAG, "");
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        LogUtil.i(TAG, RxHelper.newBuilder("").append(msg.custom).toString());
        //正常情况下，自定义消息处理点击，由自定义消息处理类外部处理，再根据是否需要继续处理，此处可以再次处理
        CustomPushMsgInfo msgInfo  = null;
        try {
            msgInfo = JsonUtils.fromJson(msg.custom, CustomPushMsgInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the JSON fails to parse or no PushClickApi is registered, the app is simply launched;
        // otherwise it is launched only when onPushClick returns true.
        if (msgInfo != null && PushApiHelper.getPushApi(PushApi.PushClickApi.class) !=null) {
            boolean isGo = PushApiHelper.getPushApi(PushApi.PushClickApi.class).onPushClick(context,msgInfo);
            if (isGo) {
                launchApp(context, msg);
            }
        } else {
            launchApp(context, msg);
        }
    }
}

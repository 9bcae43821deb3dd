/*
 * Handles taps on the pass-through notifications that PushNotificationUtil builds, whose
 * PendingIntent broadcasts ACTION with a CustomPushMsgInfo stored under KEY_PUSH_DATA. onReceive
 * checks the action, reads that object back and hands it with the context to the registered
 * PassThroughPushClickApi.
 */
package com.syverio.pushlib;

import com.telrozo.hanwei.util.LogUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.rx.RxHelper;

public class PassThroughPushClickReceiver extends BroadcastReceiver {
    // 我的应用的广播action，往这个action发广播，会收到该广播
    public static final String ACTION = "com.example.app.push.action.onclick";
    // 取出intent中的数据，用这个key
    public static final String KEY_PUSH_DATA = "push_data";
    public static final String TAG = "UM_PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
        if (intent != null && intent.getAction().equals(ACTION)) {
            CustomPushMsgInfo parcel = (CustomPushMsgInfo) intent.getSerializableExtra(KEY_PUSH_DATA);
            LogUtil.i(TAG, (RxHelper.newBuilder("").append(parcel.toString()).toString()));
            // With no PassThroughPushClickApi registered, the click is only logged and then
            // dropped.
            if (PushApiHelper.getPushApi(PushApi.PassThroughPushClickApi.class) != null) {
                PushApiHelper.getPushApi(PushApi.PassThroughPushClickApi.class).onThroughPushClick(context,parcel);
            }
        }
    }
}

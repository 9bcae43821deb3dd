/*
 * Handles taps on notifications delivered through phone makers' own push channels. The Umeng base
 * activity hands the launch intent to onMessage, which logs the "body" extra and posts it to the
 * main-thread handler. The handler passes a non-empty body to the registered
 * ManufacturerPushClickApi, so the screen only lives long enough to route the click.
 */
package com.syverio.pushlib;

import com.telrozo.hanwei.util.LogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;

/**
 * 处理厂商推送的点击跳转
 */

public class ManufacturerPushActivity extends UmengNotifyClickActivity {
    public static String TAG = ManufacturerPushActivity.class.getName();
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            if (!TextUtils.isEmpty(str) && PushApiHelper.getPushApi(PushApi.ManufacturerPushClickApi.class) != null) {
                PushApiHelper.getPushApi(PushApi.ManufacturerPushClickApi.class).onPushClick(ManufacturerPushActivity.this, str);
            }
            // The activity closes even for an empty body or when no API is registered.
            ManufacturerPushActivity.this.finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_activity_manufacturer_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) {
            LogUtil.i(TAG, body);
        }
        Message message = Message.obtain();
        message.obj = body;
        handler.sendMessage(message);
    }
}

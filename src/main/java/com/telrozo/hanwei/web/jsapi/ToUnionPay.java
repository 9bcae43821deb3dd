/*
 * Reads appPayRequest and targetSys from the page's JSON. Depending on targetSys, it sends a
 * unified pay request whose payChannel is chosen by the target. The request carries the activity.
 */
package com.telrozo.hanwei.web.jsapi;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import jsbridge.webview.MessageCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ToUnionPay extends BridgeHandler {

    public BaseActivity activity = null;

    public ToUnionPay(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Empty or null data returns before any parsing happens.
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when either key is missing. The catch below logs it,
            // and no payment is started.
            String payData = jsonObject.getString("appPayRequest");
            String channel = jsonObject.getString("targetSys");
            // A targetSys that matches none of the three compared strings falls through, and
            // nothing is sent.
            if (channel.equals("WXPay")) {
                UnifyPayRequest unionPayRequest = new UnifyPayRequest();
                unionPayRequest.payChannel = "01";
                unionPayRequest.payData = payData;
                UnifyPayPlugin.getInstance(activity).sendPayRequest(unionPayRequest);
            } else if (channel.equals("Alipay 1.0") || channel.equals("Alipay 2.0")) {
                UnifyPayRequest unionPayRequest = new UnifyPayRequest();
                unionPayRequest.payChannel = "02";
                unionPayRequest.payData = payData;
                UnifyPayPlugin.getInstance(activity).sendPayRequest(unionPayRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

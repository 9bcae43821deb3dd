/*
 * Converts the page's JSON into a WxPayBean and starts a payment through WxPayManager. It reports
 * the outcome to the page as "1" for success and "0" for an error or a cancel.
 */
package com.telrozo.hanwei.web.jsapi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.telrozo.hanwei.pay.model.WxPayBean;
import com.telrozo.hanwei.web.bean.WxPayJsBean;

import jsbridge.webview.MessageCallback;
import app.pay.wechat.WxPayManager;

import java.lang.reflect.Type;

public class ToWxPay extends BridgeHandler {

    public BaseActivity activity = null;

    public ToWxPay(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Empty or null data returns without a reply.
        if (TextUtils.isEmpty(data)) return;
        WxPayJsBean wxPayJsBean = new Gson().fromJson(data, (Type) WxPayJsBean.class);
        wxPayJsBean = Primitives.wrap(WxPayJsBean.class).cast(wxPayJsBean);
        // Gson returns null for a JSON null literal, and this check stops that case before any
        // field is read.
        if (wxPayJsBean == null) return;

        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.appId = wxPayJsBean.getAppId();
        wxPayBean.partnerId = wxPayJsBean.getPartnerId();
        wxPayBean.prepayId = wxPayJsBean.getPrepayId();
        wxPayBean.nonceStr = wxPayJsBean.getNonceStr();
        // The getter names differ from the target fields: getTimeStamp fills timesTamp and
        // getPaySign fills sign.
        wxPayBean.timesTamp = wxPayJsBean.getTimeStamp();
        wxPayBean.packageX = wxPayJsBean.getPackageX();
        wxPayBean.sign = wxPayJsBean.getPaySign();

        // init runs with the activity before the shared instance is used.
        WxPayManager.init(activity);
        WxPayManager.instance.pay(wxPayBean, new WxPayManager.WxPayCallback() {
            @Override
            public void onError(int code) {
                // The error code is not passed on, so the page cannot tell an error from a cancel.
                callback.handle("0");
            }

            @Override
            public void onSuccess() {
                callback.handle("1");
            }

            @Override
            public void onCancel() {
                callback.handle("0");
            }
        });
    }
}

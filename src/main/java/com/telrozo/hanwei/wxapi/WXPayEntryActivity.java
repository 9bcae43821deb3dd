/*
 * Takes the pay result intent that WeChat sends and lets the WeChat API held by WxPayManager
 * decode it. The API then passes the decoded response to onResp, which reports it and closes the
 * screen.
 */
package com.telrozo.hanwei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.pay.wechat.WxPayManager;

/**
 * WeChat's entry point for pay results (WeChat opens <package>.wxapi.WXPayEntryActivity after a
 * PayReq): hands the result of the payment WxPayManager started to that payment's callback.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init is called before instance is read here.
        WxPayManager.init(this);
        WxPayManager.instance.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused.
        setIntent(intent);
        WxPayManager.instance.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** errCode 0 paid, -2 cancelled by the user, any other a failure with that code. */
    @Override
    public void onResp(BaseResp resp) {
        WxPayManager.WxPayCallback callback = WxPayManager.instance.callback;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            // The callback is cleared before it is called, so a payment is reported at most once
            // even if another result arrives.
            WxPayManager.instance.callback = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callback.onCancel();
            } else {
                callback.onError(resp.errCode);
            }
        }
        // The screen closes after every response, whether it is a pay result or not, and even when
        // no callback is waiting.
        finish();
    }
}

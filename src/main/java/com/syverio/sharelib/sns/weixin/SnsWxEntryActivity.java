/*
 * Receives share results through IWXAPI: onCreate and onNewIntent hand the incoming intent to it,
 * and it calls back onResp. onResp maps the SDK's errCode to one of three result codes with a
 * localized message, passes them to the static responseCallback, and then finishes the activity in
 * every case.
 */
package com.syverio.sharelib.sns.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrozo.hanwei.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.callback.ShareCallback;

public class SnsWxEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    /**
     * Static so that the code starting a share can set it before this activity exists; while it is
     * null, results are dropped.
     */
    public static ShareCallback responseCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wxApi = WXAPIFactory.createWXAPI(this, null);
        this.wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        this.wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result before it is handled.
        this.setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Result codes: 4097 success, 4098 canceled, 4099 failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (responseCallback != null) {
                    responseCallback.onError(4097, this.getString(R.string.share_success));
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (responseCallback != null) {
                    responseCallback.onError(4098,  this.getString(R.string.share_canceled));
                }

                break;
            // ERR_AUTH_DENIED and any other errCode are mapped to failure.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                if (responseCallback != null) {
                    responseCallback.onError(4099, this.getString(R.string.share_failure));
                }

                break;
        }

        // Finishing after any response keeps the activity from staying open once the result has
        // been relayed.
        this.finish();
    }


}

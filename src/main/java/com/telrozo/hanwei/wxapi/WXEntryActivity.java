/*
 * Handles only login responses itself: the code is posted on the event bus and the screen closes
 * without the parent's handling. Every other response goes to the parent class unchanged.
 */
package com.telrozo.hanwei.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.syverio.sharelib.sns.weixin.SnsWxEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's entry point for this app (WeChat opens <package>.wxapi.WXEntryActivity). A login
 * authorization hands its code to the login screen as "event_bus_weinxin_authorization" (an empty
 * code when refused or cancelled); share results go on to SnsWxEntryActivity.
 */
public class WXEntryActivity extends SnsWxEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "";
            // A null code is also posted as an empty string, so the event never carries null.
            LiveEventBus.get().with("event_bus_weinxin_authorization").post(code == null ? "" : code);
            finish();
            return;
        }
        super.onResp(resp);
    }
}

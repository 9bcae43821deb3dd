/*
 * Lets a user start account cancellation by opening a customer-service chat. Tapping the row
 * starts a Udesk session using a configuration built by HwUdeskManager, with the user id from
 * getUserId2 passed as a string.
 */
package com.telrozo.hanwei.business.help;

import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;

/**
 * 描述:注销账号，进入客服会话办理
 */
@Route(path = "/view/cancelAccount")
public class CancelAccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public int getTitleResId() {
        return R.string.user_setting_cancel_account;
    }

    @Override
    public void initContent() {
        ((RelativeLayout) findViewById(R.id.cancel_account_id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new config builder is created and built on every tap, so each chat entry uses
                // the current settings.
                UdeskSDKManager.getInstance().entryChat(CancelAccountActivity.this, HwUdeskManager.getInstance().initUdeskConfigBuilder().build(), String.valueOf(getUserId2()));
            }
        });
    }
}

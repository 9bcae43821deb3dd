/*
 * Receives the Intent that returns from Alipay, reads its errCode query parameter and posts an
 * outcome string on the LiveEventBus channel "key_finish": "success", "cancel" or an empty string.
 * The activity calls finish() only when the Intent carries data.
 */
package com.telrozo.hanwei.pay.alipay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class AlipayActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 支付宝回跳时通过 errCode 携带支付结果，转发后关闭本页面
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String result = uri.getQueryParameter("errCode") +
                    "================" + uri.getQueryParameter("errStr");

            // errCode is read again for each comparison. Putting the literal first means a missing
            // parameter, which gives null, falls through to the last branch.
            if ("0000".equals(uri.getQueryParameter("errCode"))) {
                // 支付成功
                LiveEventBus.get().with("key_finish").post("success");
            } else if ("1000".equals(uri.getQueryParameter("errCode"))) {
                // 用户取消
                LiveEventBus.get().with("key_finish").post("cancel");
            } else {
                // Any other code, or no code, posts the empty string.
                LiveEventBus.get().with("key_finish").post("");
            }
            finish();
        }
    }
}

/*
 * Provides only its layout resource; initView and initData do nothing, so the screen shows the
 * static layout alone.
 */
package com.telrozo.hanwei.activity;

import com.telrozo.hanwei.R;

public class MessageVerifyActivity extends BaseActivity {
    @Override
    protected int getChileLayout() {
        return R.layout.activity_message_verify;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

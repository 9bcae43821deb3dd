/*
 * Holds one int parsed from "result"; any value other than 1, including the default 0, means not
 * bound.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Reply of /v1_user_login/weChatBind: result 1 means the account is now bound.
 */
public class WeChatBindBean implements INoProguard {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}

/*
 * Sends the one authorisation code from WeChat under the key "code" to bind the account.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Form of /v1_user_login/weChatBind: the code WeChat's authorisation hands back.
 */
public class ReqWeChatBindForm implements INoProguard {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

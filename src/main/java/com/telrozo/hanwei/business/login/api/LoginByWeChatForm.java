/*
 * Carries the WeChat authorisation code as the single field code, null until setCode is called.
 */
package com.telrozo.hanwei.business.login.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Description: 微信授权登录，code 为微信授权返回的 code
 */
public class LoginByWeChatForm implements INoProguard {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

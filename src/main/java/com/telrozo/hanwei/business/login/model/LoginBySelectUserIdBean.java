/*
 * Fastjson fills token and signature from keys of the same names; either one stays null when the
 * response leaves it out.
 */
package com.telrozo.hanwei.business.login.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 选择账号登录结果：token 为空时需先绑定手机号，signature 用于绑定
 */
public class LoginBySelectUserIdBean implements INoProguard {
    public String token;
    public String signature;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

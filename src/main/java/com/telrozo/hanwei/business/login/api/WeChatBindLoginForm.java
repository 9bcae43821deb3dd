/*
 * A form carrying a phone number, a signature and an SMS code for a bind-and-login request, with
 * plain getters and setters.
 */
package com.telrozo.hanwei.business.login.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class WeChatBindLoginForm implements INoProguard {

    /**
     * 手机号
     */
    public String phone;

    /**
     * This field has no JSONField annotation, so signature is serialized under its own field name,
     * unlike smsCode, which becomes sms_code.
     */
    public String signature;

    /**
     * 短信验证码
     */
    @JSONField(name = "sms_code")
    public String smsCode;

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

/*
 * Request body for SMS login; fastjson writes phone under its own name and smsCode as sms_code,
 * both as the caller set them, with no checks here.
 */
package com.telrozo.hanwei.business.login.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: 短信验证码登录
 */
public class LoginBySmsForm implements INoProguard {
    /**
     * 手机号
     */
    public String phone;

    /**
     * 短信验证码
     */
    @JSONField(name = "sms_code")
    public String smsCode;

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

/*
 * A bean for an SMS code request holding a phone number and a scene value. The progress phone-code
 * dialog fills it with the bound mobile and the scene register_login.
 */
package com.telrozo.hanwei.business.login.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Description: 发送短信验证码
 */
public class SmsAuthCodeForm implements INoProguard {
    /**
     * 手机号
     */
    public String phone;

    /**
     * 短信场景值
     */
    public String scene;

    public String getPhone() {
        return phone;
    }

    public String getScene() {
        return scene;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}

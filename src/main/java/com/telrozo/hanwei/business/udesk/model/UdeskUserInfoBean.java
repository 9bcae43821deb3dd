/*
 * Holds the buying user's phone number, which fastjson reads from and writes to the JSON key
 * phone.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:购买用户信息（手机号）
 */
public class UdeskUserInfoBean implements INoProguard {
    @JSONField(name = "phone")
    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

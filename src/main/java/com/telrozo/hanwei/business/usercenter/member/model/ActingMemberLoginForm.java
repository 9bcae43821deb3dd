/*
 * Carries the fields sent for an acting-member login; fastjson writes mp_code and
 * subordinate_user_id under snake_case keys and the other fields under their own names.
 */
package com.telrozo.hanwei.business.usercenter.member.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ActingMemberLoginForm implements INoProguard {

    /**
     * The acting-member screen copies phone and password from its text fields without trimming.
     */
    public String phone;
    public String password;
    /**
     * The acting-member screen always sends this as an empty string.
     */
    @JSONField(name = "mp_code")
    public String mpCode;
    /**
     * 选中的用户id
     */
    @JSONField(name = "subordinate_user_id")
    public String subordinateUserId;

    public String getMpCode() {
        return mpCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubordinateUserId() {
        return subordinateUserId;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubordinateUserId(String subordinateUserId) {
        this.subordinateUserId = subordinateUserId;
    }
}

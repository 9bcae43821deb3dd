package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * userId is a String here, while the other beans hold user ids as int.
 */
public class PrescriptionBean implements INoProguard {

    @b_2(name ="user_id")
    public String userId;
    @b_2(name ="expiration_time")
    public int expirationTime;
    /**
     * isExpire is an int, not a boolean. This class never compares it with expirationTime or with
     * the current time.
     */
    @b_2(name = "is_expire")
    public int isExpire;
    @b_2(name = "create_time")
    public int createTime;
    /**
     * phone has no b_2 name, unlike the other fields.
     */
    public String phone;

    public int getCreateTime() {
        return createTime;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

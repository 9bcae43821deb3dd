/*
 * Holds one record of a user id, a phone and three ints for creation time, expiration time and an
 * expiry flag. Each field has a plain getter and setter. ReportParametersBean stores an instance
 * of this class next to an HpvBean.ListBean.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PrescriptionBean implements INoProguard {

    /**
     * user_id is a String here but an int in InfoBean, so the same key needs different handling in
     * each class.
     */
    @JSONField(name ="user_id")
    public String userId;
    @JSONField(name ="expiration_time")
    public int expirationTime;
    /**
     * isExpire is stored as given. Nothing here derives it by comparing expirationTime with
     * createTime or the current time.
     */
    @JSONField(name = "is_expire")
    public int isExpire;
    @JSONField(name = "create_time")
    public int createTime;
    /**
     * phone has no JSONField name, unlike the other fields.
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

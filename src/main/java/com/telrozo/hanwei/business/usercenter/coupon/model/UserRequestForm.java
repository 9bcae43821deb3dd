/*
 * Sends the user id of the coupon's recipient under the JSON key user_id, with the id kept as a
 * string.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Form of /coupon/v1/MyCoupon/getUser: the id of the user a coupon is to be given to.
 */
public class UserRequestForm implements INoProguard {

    @JSONField(name = "user_id")
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

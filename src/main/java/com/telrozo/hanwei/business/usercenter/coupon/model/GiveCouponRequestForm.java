package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import app.json.core.annotation.JsonFieldName;

/**
 * Request to give a coupon to another user. receiverUserId is an int, the same type as
 * UserBean.userId, so a user's id can be passed straight in.
 */
public class GiveCouponRequestForm implements INoProguard {

    /**
     * 优惠券证号
     */
    @JsonFieldName(name = "my_coupon_seq")
    public String myCouponSeq;
    /**
     * 赠送用户id
     */
    @JsonFieldName(name = "receiver_user_id")
    public int receiverUserId;
    /**
     * 用户token
     */
    public String token;

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public int getReceiverUserId() {
        return receiverUserId;
    }

    public String getToken() {
        return token;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public void setReceiverUserId(int receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

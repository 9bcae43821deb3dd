/*
 * Request body for giving a coupon to another user: the coupon seq, the receiving user's id under
 * receiver_user_id, and the user token.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class GiveCouponRequestForm implements INoProguard {

    /**
     * 优惠券证号
     */
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    /**
     * 赠送用户id
     */
    @JSONField(name = "receiver_user_id")
    public int receiverUserId;
    /**
     * 用户token
     */
    public String token;

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    /**
     * receiverUserId is an int, like UserBean.userId, so a UserBean's id fits here directly.
     */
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

/*
 * Request body pairing a coupon seq with the user token; fastjson sends the seq under
 * my_coupon_seq and the token under token.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class GiveCouponInfoRequestForm implements INoProguard {

    /**
     * 优惠券证号
     */
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    /**
     * 用户token
     */
    public String token;

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public String getToken() {
        return token;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

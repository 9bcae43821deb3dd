/*
 * Carries the single key the coupon-detail request needs, sent as my_coupon_seq; it stays null
 * until setMyCouponSeq is called.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one of the user's coupons (/coupon/v1/myCoupon/getMyCouponDetail).
 */
public class ReqMyCouponInfoFrom implements INoProguard {
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }
}

/*
 * Request body that sets the give remark of one coupon, named by my_coupon_seq; remark has no
 * JSONField name and goes out under its own key. Unlike the two give forms, it has no token field.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateCouponRemarkRequestForm implements INoProguard {
    /**
     * 优惠券证号
     */
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    /**
     * 优惠券的赠送备注
     */
    public String remark;

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public String getRemark() {
        return remark;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}

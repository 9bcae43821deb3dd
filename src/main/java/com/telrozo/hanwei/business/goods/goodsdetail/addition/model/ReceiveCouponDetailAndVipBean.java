/*
 * Answer to one coupon claim, parsed by fastjson. msg and position have no @JSONField: msg is
 * matched by its own name, and position is set after parsing. The seq and the times have only
 * getters, because fastjson writes the public fields directly.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The answer to a coupon claim: the claimed coupon's seq and validity, or msg is the server's message when the claim failed; position is the
 * row of the coupon in the list, set by the view model.
 */
public class ReceiveCouponDetailAndVipBean implements INoProguard {
    /**
     * Stays 0 until set, which is also the index of the first row.
     */
    public int position;
    public String msg;
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    @JSONField(name = "begin_time")
    public long beginTime;
    @JSONField(name = "end_time")
    public long endTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}

/*
 * Request body for claiming one coupon batch. The batch goes under batch_number, and type,
 * timestamp and sign go under their own names. Nothing in this class fills timestamp or computes
 * sign, so the caller must set all four fields before the form is sent.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Claims one coupon (/coupon/v1/coupon/receiveCouponDetailAndVip), signed.
 */
public class ReqReceiveCouponDetailAndVipBeanForm implements INoProguard {
    @JSONField(name = "batch_number")
    public String batchNumber;
    public int type;
    public long timestamp;
    public String sign;

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

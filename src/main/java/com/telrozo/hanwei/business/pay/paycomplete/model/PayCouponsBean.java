/*
 * Holds a coupon grant as four public fields mapped from snake_case JSON keys: a give type, a
 * total subtraction and a caption, all as strings, plus a list of CouponInfoBean entries. Each
 * nested entry also maps its keys through @JSONField, except status, which is read under its own
 * Java name. Values arrive and leave unchanged through plain getters and setters; nothing parses
 * the strings or checks the list.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PayCouponsBean implements INoProguard {
    @JSONField(name = "give_type")
    public String giveType;
    /**
     * totalSubtract is a String rather than a number, so any arithmetic on it needs a parse by the
     * caller, and a missing key leaves it null rather than zero.
     */
    @JSONField(name = "total_subtract")
    public String totalSubtract;
    @JSONField(name = "caption")
    public String caption;
    /**
     * couponInfo is null when the key is absent, so callers must check it before iterating; an
     * empty JSON array would instead give an empty list.
     */
    @JSONField(name = "coupon_info")
    public List<CouponInfoBean> couponInfo;

    public String getCaption() {
        return caption;
    }

    public List<CouponInfoBean> getCouponInfo() {
        return couponInfo;
    }

    public String getGiveType() {
        return giveType;
    }

    public String getTotalSubtract() {
        return totalSubtract;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCouponInfo(List<CouponInfoBean> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public void setTotalSubtract(String totalSubtract) {
        this.totalSubtract = totalSubtract;
    }

    public static class CouponInfoBean implements INoProguard {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "batch_number")
        public String batchNumber;
        @JSONField(name = "coupon_name")
        public String couponName;
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "validity_time")
        public String validityTime;
        @JSONField(name = "use_condition")
        public String useCondition;
        public int status;

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public String getValue() {
            return value;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUseCondition(String useCondition) {
            this.useCondition = useCondition;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

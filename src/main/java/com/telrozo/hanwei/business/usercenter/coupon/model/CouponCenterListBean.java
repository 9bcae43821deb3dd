/*
 * Models the coupon center response as two lists of the same item type, one for coupons that can
 * be received (can_receive_list) and one for those already received (has_receive_list). Fastjson
 * fills each field by its JSONField name or, where there is no annotation, by the field's own
 * name. Each item also has an isReceive flag with no JSONField name that starts true.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Both lists stay null when their key is missing from the JSON, so callers must check for null
 * before iterating.
 */
public class CouponCenterListBean implements INoProguard {

    @JSONField(name = "can_receive_list")
    public List<ListBean> canReceiveList;
    @JSONField(name = "has_receive_list")
    public List<ListBean> hasReceiveList;

    public List<ListBean> getCanReceiveList() {
        return canReceiveList;
    }

    public List<ListBean> getHasReceiveList() {
        return hasReceiveList;
    }

    public void setCanReceiveList(List<ListBean> canReceiveList) {
        this.canReceiveList = canReceiveList;
    }

    public void setHasReceiveList(List<ListBean> hasReceiveList) {
        this.hasReceiveList = hasReceiveList;
    }

    /**
     * One coupon entry used by both lists, so the same fields describe coupons that can be
     * received and coupons already received.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "batch_number")
        public String batchNumber;
        /**
         * begin_time and end_time are parsed as longs while now stays a String, so comparing the
         * times with now needs a conversion first.
         */
        @JSONField(name = "begin_time")
        public long beginTime;
        @JSONField(name = "coupon_id")
        public int couponId;
        @JSONField(name = "coupon_name")
        public String couponName;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;
        /**
         * now, quota and title have no JSONField annotation and are matched by their own names in
         * the JSON.
         */
        public String now;
        public String quota;
        @JSONField(name = "quota_unit")
        public String quotaUnit;
        @JSONField(name = "use_condition")
        public String useCondition;
        @JSONField(name = "validity_time_min")
        public String validityTimeMin;
        @JSONField(name = "validity_time")
        public String validityTime;
        public String title;

        public String getBatchNumber() {
            return batchNumber;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public String getNow() {
            return now;
        }

        /**
         * quota and quotaUnit are both Strings, so any arithmetic on the amount needs parsing
         * first.
         */
        public String getQuota() {
            return quota;
        }

        public String getQuotaUnit() {
            return quotaUnit;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getValidityTimeMin() {
            return validityTimeMin;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public String getTitle() {
            return title;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public void setQuotaUnit(String quotaUnit) {
            this.quotaUnit = quotaUnit;
        }

        /**
         * Getter for the isReceive field declared at the end of the class; it follows the boolean
         * "is" naming, so bean tools see the property as receive.
         */
        public boolean isReceive() {
            return isReceive;
        }

        /**
         * The setter is named setReceive, not setIsReceive, to pair with isReceive() as one bean
         * property.
         */
        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public void setUseCondition(String useCondition) {
            this.useCondition = useCondition;
        }

        public void setValidityTimeMin(String validityTimeMin) {
            this.validityTimeMin = validityTimeMin;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Defaults to true for each new item until setReceive or parsing changes it.
         */
        public boolean isReceive = true;
    }

}

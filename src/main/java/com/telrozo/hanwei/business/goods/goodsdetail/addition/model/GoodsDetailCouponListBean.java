/*
 * The coupon lists for one goods, parsed by fastjson from the reply to the coupon list request.
 * Both lists hold the same ListBean shape, and a list absent from the reply stays null rather than
 * empty. Fields without @JSONField, such as title, quota, tag and now, are matched by their own
 * names.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The coupons of a goods: those the user can still claim and those already claimed. Times are in
 * seconds; my_coupon_status is 1 once claimed, -1 when the claim failed.
 */
public class GoodsDetailCouponListBean implements INoProguard {
    /**
     * Each list is null, not empty, when the reply lacks its key, so readers must check for null
     * before iterating.
     */
    @JSONField(name = "can_receive_list")
    public List<ListBean> canReceiveList;
    @JSONField(name = "has_receive_list")
    public List<ListBean> hasReceiveList;

    public List<ListBean> getCanReceiveList() {
        return canReceiveList;
    }

    public void setCanReceiveList(List<ListBean> canReceiveList) {
        this.canReceiveList = canReceiveList;
    }

    public List<ListBean> getHasReceiveList() {
        return hasReceiveList;
    }

    public void setHasReceiveList(List<ListBean> hasReceiveList) {
        this.hasReceiveList = hasReceiveList;
    }

    /**
     * One coupon, identified by couponId and batchNumber. myCouponSeq and myCouponStatus describe
     * the user's own claimed copy and are null and 0 when the reply leaves them out.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "coupon_id")
        public long couponId;
        @JSONField(name = "batch_number")
        public String batchNumber;
        public String title;
        @JSONField(name = "coupon_name")
        public String couponName;
        /**
         * The amount is kept as text, and its unit is kept apart in quotaUnit, so both are shown
         * as sent.
         */
        public String quota;
        @JSONField(name = "quota_unit")
        public String quotaUnit;
        @JSONField(name = "use_condition")
        public String useCondition;
        public int tag;
        /**
         * A ready-made text, separate from the numeric beginTime and endTime below.
         */
        @JSONField(name = "validity_time")
        public String validityTime;
        /**
         * A missing time stays 0, the epoch start in seconds.
         */
        @JSONField(name = "begin_time")
        public long beginTime;
        @JSONField(name = "end_time")
        public long endTime;
        public long now;
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;
        /**
         * The claim answer, ReceiveCouponDetailAndVipBean, carries my_coupon_seq, begin_time and
         * end_time under the same keys as this row.
         */
        @JSONField(name = "my_coupon_status")
        public int myCouponStatus;

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getQuotaUnit() {
            return quotaUnit;
        }

        public void setQuotaUnit(String quotaUnit) {
            this.quotaUnit = quotaUnit;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public void setUseCondition(String useCondition) {
            this.useCondition = useCondition;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }

        /**
         * Returns the status as an int, so it is compared with 1 or -1; 0 means neither claimed
         * nor failed.
         */
        public int isMyCouponStatus() {
            return myCouponStatus;
        }

        public void setMyCouponStatus(int myCouponStatus) {
            this.myCouponStatus = myCouponStatus;
        }
    }
}

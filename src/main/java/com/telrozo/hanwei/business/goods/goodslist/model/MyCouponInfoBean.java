/*
 * Maps one coupon record to and from JSON with fastjson: each @JSONField ties a payload key to a
 * public field, and each field has a plain getter and setter with no logic or validation.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

//我的优惠券列表
public class MyCouponInfoBean implements INoProguard {

    /**
     * coupon_name : 优惠券名称
     * coupon_type : 优惠券类型
     * coupon_id : 优惠券id
     * use_price : 使用金额
     * condition : 是否可用
     * use_condition : 使用条件
     * begin_time : 使用开始时间
     * end_time : 使用结束时间
     * quota_unit : 额度支出
     * my_coupon_seq : 我的优惠券ID
     * quota : 金额
     * subtract_max : 最大减免金额
     * use_intro : 使用介绍
     * batch_number : 批次编号
     * now : 当前时间
     */

    @JSONField(name = "coupon_name")
    public String couponName;
    /**
     * couponType is an int and couponId a long, while myCouponSeq, the other identifier listed
     * above, is kept as a String.
     */
    @JSONField(name = "coupon_type")
    public int couponType;
    @JSONField(name = "coupon_id")
    public long couponId;
    /**
     * usePrice is a long, but quota and subtractMax are Strings, so comparing an amount with them
     * needs parsing first; a missing use_price leaves 0.
     */
    @JSONField(name = "use_price")
    public long usePrice;
    /**
     * A String, not a boolean; nothing here limits which strings it may hold, and it is null when
     * the key is absent.
     */
    @JSONField(name = "condition")
    public String condition;
    @JSONField(name = "use_condition")
    public String useCondition;
    /**
     * beginTime, endTime and now are all longs in whatever unit the payload uses. Nothing checks
     * that beginTime <= endTime, and a missing key leaves 0.
     */
    @JSONField(name = "begin_time")
    public long beginTime;
    @JSONField(name = "end_time")
    public long endTime;
    @JSONField(name = "quota_unit")
    public String quotaUnit;
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    @JSONField(name = "quota")
    public String quota;
    @JSONField(name = "subtract_max")
    public String subtractMax;
    @JSONField(name = "use_intro")
    public String useIntro;
    @JSONField(name = "batch_number")
    public String batchNumber;
    /**
     * Read from the payload like every other field; this class never fills it from the local
     * clock.
     */
    @JSONField(name = "now")
    public long now;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }


    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getUsePrice() {
        return usePrice;
    }

    public void setUsePrice(long usePrice) {
        this.usePrice = usePrice;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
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

    public String getQuotaUnit() {
        return quotaUnit;
    }

    public void setQuotaUnit(String quotaUnit) {
        this.quotaUnit = quotaUnit;
    }

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getSubtractMax() {
        return subtractMax;
    }

    public void setSubtractMax(String subtractMax) {
        this.subtractMax = subtractMax;
    }

    public String getUseIntro() {
        return useIntro;
    }

    public void setUseIntro(String useIntro) {
        this.useIntro = useIntro;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public long getNow() {
        return now;
    }

    /**
     * Setters accept any value; none of them checks ranges or the order of the time fields.
     */
    public void setNow(long now) {
        this.now = now;
    }
}

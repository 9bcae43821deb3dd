/*
 * Carries one coupon record as bound from JSON: each annotation maps a snake_case key to a public
 * field. Every getter and setter pair only reads or writes that one field, with no validation or
 * conversion.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CoupouInfoBean implements INoProguard {

    /**
     * couponTemplateId is an int while id further down is a long, so the two identifiers have
     * different ranges and are not interchangeable.
     */
    @JSONField(name = "coupon_template_id")
    public int couponTemplateId;
    @JSONField(name = "coupon_type")
    public int couponType;
    @JSONField(name = "batch_number")
    public String batchNumber;
    @JSONField(name = "coupon_name")
    public String couponName;
    @JSONField(name = "use_type")
    public int useType;
    @JSONField(name = "use_intro")
    public String useIntro;
    /**
     * The use condition, coupon type, use type, unit and apply range all come through as raw ints;
     * this class gives them no named values, so callers compare the numbers themselves.
     */
    @JSONField(name = "use_condition")
    public int useCondition;
    /**
     * The use and receive windows are each kept as a begin and end pair of longs, and nothing here
     * checks that begin comes before end.
     */
    @JSONField(name = "use_begin_time")
    public long useBeginTime;
    @JSONField(name = "use_end_time")
    public long useEndTime;
    /**
     * discount, subtractMin and subtractMax stay strings exactly as sent, while discountMax is an
     * int, so arithmetic on the string ones needs parsing by the caller and can fail on
     * non-numeric text.
     */
    @JSONField(name = "discount")
    public String discount;
    @JSONField(name = "discount_max")
    public int discountMax;
    @JSONField(name = "subtract_min")
    public String subtractMin;
    @JSONField(name = "subtract_max")
    public String subtractMax;
    @JSONField(name = "unit")
    public int unit;
    @JSONField(name = "project_budget_id")
    public long projectBudgetId;
    @JSONField(name = "apply_range")
    public int applyRange;
    /**
     * appType and platform are free strings; no allowed set of values is checked here.
     */
    @JSONField(name = "app_type")
    public String appType;
    @JSONField(name = "platform")
    public String platform;
    @JSONField(name = "remark")
    public String remark;
    @JSONField(name = "receive_begin_time")
    public long receiveBeginTime;
    @JSONField(name = "receive_end_time")
    public long receiveEndTime;
    @JSONField(name = "id")
    public long id;
    /**
     * isGive is an int rather than a boolean, so any integer the JSON carries is kept, and a flag
     * test has to compare it against a chosen value.
     */
    @JSONField(name = "is_give")
    public int isGive;

    /**
     * bgcolor is stored as the raw string; parsing it into a color is left to whatever draws with
     * it, and a missing key leaves it null.
     */
    @JSONField(name = "bgcolor")
    public String bgcolor;

    /**
     * The accessors follow field order and return stored values as they are, so an absent JSON key
     * reads back as 0 for numbers and null for strings.
     */
    public int getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(int couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getUseIntro() {
        return useIntro;
    }

    public void setUseIntro(String useIntro) {
        this.useIntro = useIntro;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public long getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(long useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDiscountMax() {
        return discountMax;
    }

    public void setDiscountMax(int discountMax) {
        this.discountMax = discountMax;
    }

    public String getSubtractMin() {
        return subtractMin;
    }

    public void setSubtractMin(String subtractMin) {
        this.subtractMin = subtractMin;
    }

    public String getSubtractMax() {
        return subtractMax;
    }

    public void setSubtractMax(String subtractMax) {
        this.subtractMax = subtractMax;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getProjectBudgetId() {
        return projectBudgetId;
    }

    public void setProjectBudgetId(long projectBudgetId) {
        this.projectBudgetId = projectBudgetId;
    }

    public int getApplyRange() {
        return applyRange;
    }

    public void setApplyRange(int applyRange) {
        this.applyRange = applyRange;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getReceiveBeginTime() {
        return receiveBeginTime;
    }

    public void setReceiveBeginTime(long receiveBeginTime) {
        this.receiveBeginTime = receiveBeginTime;
    }

    public long getReceiveEndTime() {
        return receiveEndTime;
    }

    public void setReceiveEndTime(long receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}

package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Coupon record with public fields plus plain getters and setters, so both routes read and write
 * the same field. On a new instance, numbers are 0 and text is null, so a 0 does not show whether
 * a value was ever set.
 */
public class CoupouInfoBean implements INoProguard {

    /**
     * couponTemplateId is an int, while id and projectBudgetId are long. Widening one does not
     * change the others.
     */
    @b_2(name = "coupon_template_id")
    public int couponTemplateId;
    @b_2(name = "coupon_type")
    public int couponType;
    @b_2(name = "batch_number")
    public String batchNumber;
    @b_2(name = "coupon_name")
    public String couponName;
    @b_2(name = "use_type")
    public int useType;
    @b_2(name = "use_intro")
    public String useIntro;
    @b_2(name = "use_condition")
    public int useCondition;
    /**
     * All times are long. The use window (useBeginTime, useEndTime) and the receive window
     * (receiveBeginTime, receiveEndTime) are separate pairs with no check that begin comes before
     * end.
     */
    @b_2(name = "use_begin_time")
    public long useBeginTime;
    @b_2(name = "use_end_time")
    public long useEndTime;
    /**
     * discount, subtractMin and subtractMax are kept as text, while discountMax and unit are ints.
     * Callers must parse the text fields before any arithmetic.
     */
    @b_2(name = "discount")
    public String discount;
    @b_2(name = "discount_max")
    public int discountMax;
    @b_2(name = "subtract_min")
    public String subtractMin;
    @b_2(name = "subtract_max")
    public String subtractMax;
    @b_2(name = "unit")
    public int unit;
    @b_2(name = "project_budget_id")
    public long projectBudgetId;
    @b_2(name = "apply_range")
    public int applyRange;
    @b_2(name = "app_type")
    public String appType;
    @b_2(name = "platform")
    public String platform;
    @b_2(name = "remark")
    public String remark;
    @b_2(name = "receive_begin_time")
    public long receiveBeginTime;
    @b_2(name = "receive_end_time")
    public long receiveEndTime;
    @b_2(name = "id")
    public long id;
    @b_2(name = "is_give")
    public int isGive;

    /**
     * bgcolor is kept as the raw string, and nothing here parses or checks it.
     */
    @b_2(name = "bgcolor")
    public String bgcolor;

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

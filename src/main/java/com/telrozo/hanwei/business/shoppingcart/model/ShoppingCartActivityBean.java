/*
 * Describes one promotion as mapped from JSON by fastjson: its identity and type, display texts
 * and an image, two price strings, start, end and current time as longs, and several int flags.
 * Most keys are snake_case and reach fields through @JSONField, while copywriting, privilege and
 * restriction use their field names as keys. Prices stay strings, so the caller must parse them
 * before doing any arithmetic. Absent keys leave fields at 0 or null. ShoppingCartCancelBean holds
 * a list of these.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartActivityBean implements INoProguard {

    @JSONField(name = "activity_id")
    public long activityId;
    @JSONField(name = "activity_type")
    public String activityType;
    public String copywriting;
    @JSONField(name = "corner_img")
    public String cornerImg;
    /**
     * Unlike its neighbours, this key is camelCase and equals the field name; the annotation keeps
     * the key fixed even if the field is renamed.
     */
    @JSONField(name = "couponPrice")
    public String couponPrice;
    /**
     * current_time arrives in the same object as start_time and end_time; the class stores all
     * three longs as sent and compares none of them.
     */
    @JSONField(name = "current_time")
    public long currentTime;
    @JSONField(name = "end_time")
    public long endTime;
    @JSONField(name = "full_cut_price")
    public String fullCutPrice;
    /**
     * is_buy_full and show_countdown land in ints, and restriction is an int too; nothing here
     * reads or limits their values.
     */
    @JSONField(name = "is_buy_full")
    public int isBuyFull;
    @JSONField(name = "label_name")
    public String labelName;
    public String privilege;
    public int restriction;
    @JSONField(name = "show_countdown")
    public int showCountdown;
    @JSONField(name = "start_time")
    public long startTime;
    /**
     * status is kept as a String, unlike the int flags around it.
     */
    @JSONField(name = "status")
    public String status;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public String getCornerImg() {
        return cornerImg;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFullCutPrice() {
        return fullCutPrice;
    }

    public int getIsBuyFull() {
        return isBuyFull;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getPrivilege() {
        return privilege;
    }

    public int getRestriction() {
        return restriction;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setCornerImg(String cornerImg) {
        this.cornerImg = cornerImg;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFullCutPrice(String fullCutPrice) {
        this.fullCutPrice = fullCutPrice;
    }

    public void setIsBuyFull(int isBuyFull) {
        this.isBuyFull = isBuyFull;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

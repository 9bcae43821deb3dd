package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Promotion record whose accessors use different names from its fields. getActivityType and
 * setActivityType work on promotionsType, and getActivityId and setActivityId work on
 * promotionsId.
 */
public class ActivityInfoBean implements INoProguard {

    @b_2(name = "promotions_type")
    public String promotionsType;
    @b_2(name = "promotions_id")
    public String promotionsId;
    @b_2(name = "name")
    public String name;
    @b_2(name = "description")
    public String description;
    @b_2(name = "start_time")
    public long startTime;
    @b_2(name = "now")
    public long now;
    @b_2(name = "end_time")
    public long endTime;

    public String getActivityType() {
        return promotionsType;
    }

    public void setActivityType(String promotionsType) {
        this.promotionsType = promotionsType;
    }

    public String getActivityId() {
        return promotionsId;
    }

    public void setActivityId(String promotionsId) {
        this.promotionsId = promotionsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // The output labels promotionsType and promotionsId as activityType and activityId,
        // matching the accessor names rather than the field names.
        return "ActivityInfoBean{" +
                "activityType='" + promotionsType + '\'' +
                ", activityId='" + promotionsId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", startTime=" + startTime +
                ", now=" + now +
                ", endTime=" + endTime +
                '}';
    }
}

/*
 * Holds one promotion's data as bound from JSON, with snake_case keys mapped to fields by the
 * annotations. The type and id are exposed under activity-named accessors, and each getter and
 * setter only reads or writes its one field.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityInfoBean implements INoProguard {

    @JSONField(name = "promotions_type")
    public String promotionsType;
    @JSONField(name = "promotions_id")
    public String promotionsId;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "description")
    public String description;
    /**
     * Start, now and end are plain longs copied from JSON; this class never compares them or
     * checks their order.
     */
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "now")
    public long now;
    @JSONField(name = "end_time")
    public long endTime;

    /**
     * The activity-named getter and setter pair wraps promotionsType, and the pair below wraps
     * promotionsId in the same way.
     */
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

    /**
     * Labels the first two values activityType and activityId, matching the accessors rather than
     * the JSON keys.
     */
    @Override
    public String toString() {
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

package com.telrozo.hanwei.business.home.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Single-field form; activityType is public, so it can be set without the setter.
 */
public class HomeMarketingForm implements INoProguard {
    @b_2(name = "activity_type")
    public String activityType;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}

/*
 * Request body carrying one value, which fastjson writes under the key activity_type instead of
 * the Java field name.
 */
package com.telrozo.hanwei.business.home.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeMarketingForm implements INoProguard {
    @JSONField(name = "activity_type")
    public String activityType;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}

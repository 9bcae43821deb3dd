/*
 * Request body that carries an activity type, serialized under activity_type, and a timestamp sent
 * under its own field name.
 */
package com.telrozo.hanwei.business.newstart.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class SpecialForm implements INoProguard {

    @JSONField(name = "activity_type")
    public String activityType;
    /**
     * Plain long that is 0 until set.
     */
    public long timestamp;

    public String getActivityType() {
        return activityType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Holds one special-activity record parsed by fastjson: an activity type, a title and a top image.
 * The keys activity_type and top_img map to the camel-case fields through JSONField.
 */
package com.telrozo.hanwei.business.newstart.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class SpecialBean implements INoProguard {

    @JSONField(name = "activity_type")
    public String activityType;
    /**
     * Has no JSONField, so it binds to the JSON key title by its own name.
     */
    public String title;
    @JSONField(name = "top_img")
    public String topImg;

    public String getActivityType() {
        return activityType;
    }

    public String getTitle() {
        return title;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }
}

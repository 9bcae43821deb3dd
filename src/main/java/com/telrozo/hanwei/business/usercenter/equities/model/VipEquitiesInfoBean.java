/*
 * Carries a member's image URL and numeric level; VipEquitiesActivity shows share-to-earn text for
 * any level above 1 and the starting offer otherwise.
 */
package com.telrozo.hanwei.business.usercenter.equities.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class VipEquitiesInfoBean implements INoProguard {
    @JSONField(name = "img_url")
    public String imgUrl;

    /**
     * Stays 0 when "user_level" is absent, which the activity handles like level 1.
     */
    @JSONField(name = "user_level")
    public int userLevel;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}

/*
 * Carries one user's performance figures as parsed from JSON by fastjson, with @JSONField mapping
 * snake_case keys such as total_ppv_diff onto camelCase fields. Most figures are kept as strings
 * exactly as received, while the two diff values and the level are ints. The tev and tev2 fields
 * have no annotation, so they bind by their own names. Fields are public and also have plain
 * getters and setters.
 */
package com.telrozo.hanwei.business.usercenter.performance.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class MinePerformanceBean implements INoProguard {

    /**
     * The user id is kept as a String, so it is used exactly as the JSON gives it, with no numeric
     * conversion.
     */
    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "username")
    public String username;
    @JSONField(name = "ppv")
    public String ppv;
    /**
     * As an int, ppv_diff becomes 0 when the key is absent, unlike the String fields, which stay
     * null.
     */
    @JSONField(name = "ppv_diff")
    public int ppvDiff;
    @JSONField(name = "pv")
    public String pv;
    @JSONField(name = "total_ppv")
    public String totalPpv;
    /**
     * total_ppv_diff is an int in the same way, so an absent key and a real zero look the same.
     */
    @JSONField(name = "total_ppv_diff")
    public int totalPpvDiff;
    @JSONField(name = "total_pv")
    public String totalPv;
    /**
     * level is also an int, so a missing level reads as 0.
     */
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "img_url")
    public String imgUrl;
    public String tev;
    public String tev2;

    public String getImgUrl() {
        return imgUrl;
    }


    public int getLevel() {
        return level;
    }

    public String getPpv() {
        return ppv;
    }

    public int getPpvDiff() {
        return ppvDiff;
    }

    public String getPv() {
        return pv;
    }

    public String getTev() {
        return tev;
    }

    public String getTev2() {
        return tev2;
    }

    public String getTotalPpv() {
        return totalPpv;
    }

    public int getTotalPpvDiff() {
        return totalPpvDiff;
    }

    public String getTotalPv() {
        return totalPv;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public void setPpv(String ppv) {
        this.ppv = ppv;
    }

    public void setPpvDiff(int ppvDiff) {
        this.ppvDiff = ppvDiff;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }


    public void setTev(String tev) {
        this.tev = tev;
    }

    public void setTev2(String tev2) {
        this.tev2 = tev2;
    }

    public void setTotalPpv(String totalPpv) {
        this.totalPpv = totalPpv;
    }

    public void setTotalPpvDiff(int totalPpvDiff) {
        this.totalPpvDiff = totalPpvDiff;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

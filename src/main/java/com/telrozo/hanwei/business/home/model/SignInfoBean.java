/*
 * Holds a level and a today-signed flag from JSON, both as plain int values. Only is_today_signed
 * needs an annotation, because level matches its key by name.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 签到信息
 */
public class SignInfoBean implements INoProguard {
    public int level;
    @JSONField(name = "is_today_signed")
    public int isTodaySigned;

    public int getIsTodaySigned() {
        return isTodaySigned;
    }

    public int getLevel() {
        return level;
    }

    public void setIsTodaySigned(int isTodaySigned) {
        this.isTodaySigned = isTodaySigned;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

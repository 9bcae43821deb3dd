/*
 * Request body with one field, written as position; it is a String, so the caller passes the
 * position as text.
 */
package com.telrozo.hanwei.business.materiallibrary.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 素材库轮播 form: the slide position to fetch.
 */
public class MaterialForm implements INoProguard {
    @JSONField(name = "position")
    public String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

/*
 * Same shape as UpdateNpNameFrom, but with new_time in place of new_name. newTime is a plain
 * String, so its format is whatever the caller puts in; nothing here parses or checks it.
 * timestamp is an int capped at 2147483647, and unset strings stay null.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class UpdatePdTimeFrom implements INoProguard {
    @JSONField(name = "new_time")
    public String newTime;
    @JSONField(name = "osl_seq")
    public String oslSeq;
    public int timestamp;
    public String token;

    public String getNewTime() {
        return newTime;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

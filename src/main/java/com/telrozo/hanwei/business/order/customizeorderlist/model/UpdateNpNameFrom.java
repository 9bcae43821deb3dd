/*
 * Request body that sends new_name and osl_seq under snake_case keys, with timestamp and token
 * bound under their own names. The int timestamp holds at most 2147483647, so a count of seconds
 * since the epoch fits while a count of milliseconds does not. The strings stay null and timestamp
 * stays 0 until set.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class UpdateNpNameFrom implements INoProguard {
    @JSONField(name = "new_name")
    public String newName;
    @JSONField(name = "osl_seq")
    public String oslSeq;
    public int timestamp;
    public String token;

    public String getNewName() {
        return newName;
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

    public void setNewName(String newName) {
        this.newName = newName;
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

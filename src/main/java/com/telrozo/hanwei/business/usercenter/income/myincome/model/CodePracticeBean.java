/*
 * Holds a text hint, an int version and a read flag, all filled from JSON by fastjson with plain
 * getters and setters for each field.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CodePracticeBean implements INoProguard {
    public String hint;
    public int version;
    /**
     * Only this key is renamed: the JSON key is_read fills isRead, while hint and version bind to
     * JSON keys spelled like the fields.
     */
    @JSONField(name = "is_read")
    public boolean isRead;

    public String getHint() {
        return hint;
    }

    public int getVersion() {
        return version;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

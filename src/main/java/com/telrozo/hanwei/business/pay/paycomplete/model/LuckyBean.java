/*
 * Holds two public ints, id and score, and a hint string whose JSON key is expired_hint; fields
 * are read and written directly or through matching getters and setters, with no checks.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class LuckyBean implements INoProguard {
    public int id;
    public int score;
    @JSONField(name = "expired_hint")
    public String expiredHint;

    public String getExpiredHint() {
        return expiredHint;
    }

    public int getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public void setExpiredHint(String expiredHint) {
        this.expiredHint = expiredHint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

/*
 * Holds the user's remaining placement count, read from the JSON key count; it is 0 when the key
 * is missing.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * How many placements the user still has for subordinates.
 */
public class PlacementNumberBean implements INoProguard {

    @JSONField(name = "count")
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

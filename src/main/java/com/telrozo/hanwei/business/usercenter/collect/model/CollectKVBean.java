/*
 * Key-value pair for a favourite's sale status. It is Serializable so it can travel in a Bundle or
 * Intent along with the favourite.
 */
package com.telrozo.hanwei.business.usercenter.collect.model;

import com.aldetec.hanwei.common.base.INoProguard;

import java.io.Serializable;

/**
 * A favourite's sale status: key 1 on sale, 2 unavailable in the region, any other key stopped.
 */
public class CollectKVBean implements INoProguard, Serializable {

    public int key;

    public String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

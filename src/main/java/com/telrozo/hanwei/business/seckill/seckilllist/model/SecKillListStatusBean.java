/*
 * Maps a seckill goods' sale state from JSON, with both fields naming their JSON keys explicitly.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A seckill goods' sale state: key 1 running, 2 grabbing, 3 coming, 4 ended, 5 sold out; value is its label.
 */
public class SecKillListStatusBean implements INoProguard {
    @JSONField(name = "key")
    public int key;
    @JSONField(name = "value")
    public String value;

    /**
     * Only key has a getter; fastjson fills value through the public field.
     */
    public int getKey() {
        return key;
    }
}

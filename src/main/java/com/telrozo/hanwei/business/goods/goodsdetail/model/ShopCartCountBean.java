/*
 * Response carrier holding the number of goods in the cart.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The number of goods in the cart.
 */
public class ShopCartCountBean implements INoProguard {
    /**
     * Text, so it must be parsed before any arithmetic. It is null when the key is missing.
     */
    public String qty;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}

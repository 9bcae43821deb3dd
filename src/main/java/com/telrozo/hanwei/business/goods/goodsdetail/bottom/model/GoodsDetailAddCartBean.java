/*
 * Reply to an add-to-cart request; fastjson fills qty with the cart's new goods count, and qty
 * stays 0 if the reply lacks it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The answer to an add-to-cart: how many goods the cart now holds.
 */
public class GoodsDetailAddCartBean implements INoProguard {
    public int qty;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}

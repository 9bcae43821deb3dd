/*
 * Request form with a single sku_id field, serialized by fastjson under that key; it stays null
 * until setSkuId is called.
 */
package com.telrozo.hanwei.business.shoppingcart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartCollectForm implements INoProguard {
    /**
     * skuId
     */
    @JSONField(name = "sku_id")
    public String skuId;
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}

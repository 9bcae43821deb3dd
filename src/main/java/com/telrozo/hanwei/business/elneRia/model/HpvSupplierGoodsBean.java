package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Both ids are long. Storing either in an int would cut values above 2,147,483,647.
 */
public class HpvSupplierGoodsBean implements INoProguard {

    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "spu_id")
    public long spuId;

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
}

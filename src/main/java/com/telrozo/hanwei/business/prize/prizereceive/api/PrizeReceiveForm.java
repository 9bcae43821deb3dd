/*
 * Request body carrying "apply_id" and "sku_id", the same two values the prize list sends when
 * accept is tapped.
 */
package com.telrozo.hanwei.business.prize.prizereceive.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PrizeReceiveForm implements INoProguard{

    @JSONField(name = "apply_id")
    public int applyId;

    /**
     * A long, matching the long sku id held by the list entry.
     */
    @JSONField(name = "sku_id")
    public long skuId;

    public int getApplyId() {
        return applyId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}

package com.telrozo.hanwei.business.prize.prizereceive.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Holds the same apply_id and sku_id pair that PrizeListAdapter sends with /view/acceptAward.
 */
public class PrizeReceiveForm implements INoProguard{

    @b_2(name = "apply_id")
    public int applyId;

    @b_2(name = "sku_id")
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

package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Order line item. skuId and spuId are longs, realPrice is a String, so any price arithmetic needs
 * parsing first; qty is 0 when unset.
 */
public class SkuInfoBean implements INoProguard {

    /**
     * Numeric here, but a String in OrderCreateForm and ValidatorBean.ActivityBean.
     */
    @b_2(name = "sku_id")
    public long skuId;
    @b_2(name = "qty")
    public int qty;
    @b_2(name = "real_price")
    public String realPrice;
    @b_2(name = "spu_id")
    public long spuId;

    @b_2(name = "activity_type")
    public String activityType;

    public String getActivityType() {
        return activityType;
    }

    public int getQty() {
        return qty;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
}

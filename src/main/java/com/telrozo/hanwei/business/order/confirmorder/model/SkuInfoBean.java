/*
 * Describes one SKU line as JSON, mapping its fields to sku_id, qty, real_price, spu_id and
 * activity_type through fastjson annotations. It only holds values, and its getters and setters
 * read and write the fields directly.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SkuInfoBean implements INoProguard {

    /**
     * sku_id and spu_id are primitive longs here, so missing values read as 0. OrderCreateForm
     * holds sku_id as a String instead.
     */
    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "qty")
    public int qty;
    /**
     * The price stays a String; this class never parses it as a number.
     */
    @JSONField(name = "real_price")
    public String realPrice;
    @JSONField(name = "spu_id")
    public long spuId;

    @JSONField(name = "activity_type")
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

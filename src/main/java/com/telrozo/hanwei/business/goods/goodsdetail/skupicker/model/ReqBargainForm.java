/*
 * Request body naming the spu, sku and activity. fastjson writes each field under the snake_case
 * key given in its JSONField.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Starts a bargain on a sku (/v1_activity_bargain/sponsorBargain).
 */
public class ReqBargainForm implements INoProguard {
    /**
     * All three are longs with a default of 0, so a form sent without setting them carries 0 ids
     * rather than leaving them out.
     */
    @JSONField(name = "spu_id")
    public long spuId;
    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "activity_id")
    public long activityId;

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}

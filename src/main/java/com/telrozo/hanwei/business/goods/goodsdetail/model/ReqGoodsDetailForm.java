/*
 * Request body for one goods detail. fastjson writes each field under its JSONField key, and
 * primitive fields are always sent, with a default of 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one goods (/v1_goods_detail/index): the spu and sku, the activity it is shown in, and
 * must_activity "1" to keep the activity price even where the sku has none.
 */
public class ReqGoodsDetailForm implements INoProguard {
    /**
     * If not set, spuId and skuId go out as 0 rather than being left out.
     */
    @JSONField(name = "spu_id")
    public long spuId;
    @JSONField(name = "sku_id")
    public long skuId;
    /**
     * The type is text while activityId is a long. Left unset, the type is null and the id is 0.
     */
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "activity_id")
    public long activityId;
    /**
     * A text flag. If not set it is null, not "0".
     */
    @JSONField(name = "must_activity")
    public String mustActivity;
    /**
     * A long that is sent as 0 when not set.
     */
    @JSONField(name = "activity_group_num")
    public long activityGroupNum;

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

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getMustActivity() {
        return mustActivity;
    }

    public void setMustActivity(String mustActivity) {
        this.mustActivity = mustActivity;
    }

    public long getActivityGroupNum() {
        return activityGroupNum;
    }

    public void setActivityGroupNum(long activityGroupNum) {
        this.activityGroupNum = activityGroupNum;
    }
}

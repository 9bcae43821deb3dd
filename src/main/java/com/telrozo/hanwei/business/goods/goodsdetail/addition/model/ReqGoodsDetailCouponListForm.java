/*
 * Request body naming the goods and the activity whose coupons are wanted; fastjson sends each
 * field under its snake_case key. An unset spuId or activityId goes out as 0. An unset
 * activityType is null, which fastjson leaves out of the body by default.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the coupons usable on a goods (/coupon/v1/couponInfo/getCouponListToDetail).
 */
public class ReqGoodsDetailCouponListForm implements INoProguard {
    @JSONField(name = "spu_id")
    public long spuId;
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "activity_id")
    public long activityId;

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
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
}

/*
 * Request body for the stock check. It carries the goods (spuId, skuId), the quantity, the
 * activity, and the three region ids, each written by fastjson under its JSONField key.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks whether a sku can be delivered, in the quantity asked, to a region
 * (/v1_goods_search/getStockByRegion).
 */
public class ReqStockByRegionForm implements INoProguard {
    @JSONField(name = "spu_id")
    public long spuId;
    /**
     * Unlike spuId and the skuId of the other forms, this is a String. A long id must be converted
     * first, for example String.valueOf(123L) gives "123".
     */
    @JSONField(name = "sku_id")
    public String skuId;
    /**
     * No JSONField is needed because the key is the field name. The quantity is text, for example
     * "2".
     */
    public String qty;
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "activity_id")
    public long activityId;
    /**
     * Province, city and district ids match RegionByCoordinateBean, so a lookup result can be
     * copied straight in. Unset ids go out as 0.
     */
    @JSONField(name = "province_id")
    public long provinceId;
    @JSONField(name = "city_id")
    public long cityId;
    @JSONField(name = "district_id")
    public long districtId;

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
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

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }
}

/*
 * Response carrier for the region lookup: province, city and district, each as a numeric id with a
 * display name, mapped from snake_case keys by fastjson.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The region a location lies in.
 */
public class RegionByCoordinateBean implements INoProguard {
    /**
     * The ids are longs, so a missing level reads as 0. ReqStockByRegionForm has the same three
     * ids, so a result can be copied across field by field.
     */
    @JSONField(name = "province_id")
    public long provinceId;
    /**
     * Names are null when missing, while ids read 0.
     */
    @JSONField(name = "province_name")
    public String provinceName;
    @JSONField(name = "city_id")
    public long cityId;
    @JSONField(name = "city_name")
    public String cityName;
    @JSONField(name = "district_id")
    public long districtId;
    @JSONField(name = "district_name")
    public String districtName;

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}

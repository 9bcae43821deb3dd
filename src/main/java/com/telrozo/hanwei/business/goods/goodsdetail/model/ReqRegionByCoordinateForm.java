/*
 * Request body carrying one longitude and latitude pair.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A location to turn into a region (/v1_goods_search/getRegionByCoordinate).
 */
public class ReqRegionByCoordinateForm implements INoProguard {
    /**
     * Both coordinates are strings, so the caller chooses the text form, for example "116.40".
     * Nothing here parses them or checks their range.
     */
    public String longitude;
    public String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}

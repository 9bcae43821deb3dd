/*
 * Holds a chosen address as four levels: province, city, district and street. Each level has a
 * numeric id and a name, and fastjson maps them to snake_case keys such as province_id. The class
 * is Serializable for Java serialization, and it can also be rebuilt from an Android Parcel
 * through its Parcel constructor.
 */
package com.telrozo.hanwei.widget.addresspicker.bean;

import android.os.Parcel;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseAddressParam implements INoProguard, Serializable {

    @JSONField(name = "province_id")
    public long provinceId;

    @JSONField(name = "city_id")
    public long cityId;

    @JSONField(name = "district_id")
    public long districtId;

    @JSONField(name = "street_id")
    public long streetId;

    @JSONField(name = "province_name")
    public String provinceName;

    @JSONField(name = "city_name")
    public String cityName;

    /**
     * The JSON key is district_name, but the field, getter and setter are spelled districName, so
     * code that uses the Java property must use that spelling.
     */
    @JSONField(name = "district_name")
    public String districName;

    @JSONField(name = "street_name")
    public String streetName;


    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistricName() {
        return districName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistricName(String districName) {
        this.districName = districName;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStreetId(long streetId) {
        this.streetId = streetId;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * fastjson needs a no-argument constructor to create instances when parsing. Declaring the
     * Parcel constructor removes the implicit one, so this one must stay.
     */
    public BaseAddressParam() {
    }

    /**
     * Reads the four ids and then the four names in a fixed order. The Parcel must have been
     * written in exactly this order, or values land in the wrong fields.
     */
    public BaseAddressParam(Parcel in) {
        provinceId = in.readLong();
        cityId = in.readLong();
        districtId = in.readLong();
        streetId = in.readLong();
        provinceName = in.readString();
        cityName = in.readString();
        districName = in.readString();
        streetName = in.readString();
    }

}

/*
 * JSON model of one address record, with each field bound to its key by `@JSONField` and only
 * plain getters and setters, so no value is checked or derived.
 */
package com.telrozo.hanwei.business.prize.prizereceive.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every field names its JSON key explicitly, even where the key already matches the field name.
 */
public class AddressBean implements INoProguard{

    @JSONField(name = "address")
    public String address;
    /**
     * An int, while the province, city, district and street ids below are strings.
     */
    @JSONField(name = "address_id")
    public int addressId;
    /**
     * The id and the name of each region come in separate fields; setting one never updates the
     * other.
     */
    @JSONField(name = "city_id")
    public String cityId;
    @JSONField(name = "city_name")
    public String cityName;
    /**
     * Creation, delete and update times are all held as ints.
     */
    @JSONField(name = "create_time")
    public int createTime;
    @JSONField(name = "delete_time")
    public int deleteTime;
    @JSONField(name = "district_id")
    public String districtId;
    @JSONField(name = "district_name")
    public String districtName;
    @JSONField(name = "email")
    public String email;
    /**
     * Flags such as `is_default` and `is_delete` are ints, not booleans, so callers compare
     * numbers.
     */
    @JSONField(name = "is_default")
    public int isDefault;
    @JSONField(name = "is_delete")
    public int isDelete;
    /**
     * Latitude and longitude are kept as text; callers must parse them before doing any
     * arithmetic.
     */
    @JSONField(name = "latitude")
    public String latitude;
    @JSONField(name = "longitude")
    public String longitude;
    /**
     * Mobile and tel are separate fields and can differ.
     */
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "province_id")
    public String provinceId;
    @JSONField(name = "province_name")
    public String provinceName;
    @JSONField(name = "street_id")
    public String streetId;
    @JSONField(name = "street_name")
    public String streetName;
    /**
     * An int with no mapping to a label anywhere in this class.
     */
    @JSONField(name = "tag")
    public int tag;
    @JSONField(name = "tel")
    public String tel;
    @JSONField(name = "update_time")
    public int updateTime;
    /**
     * The user id is text here, unlike the int ids elsewhere in this class.
     */
    @JSONField(name = "user_id")
    public String userId;
    /**
     * The zip code is kept as text.
     */
    @JSONField(name = "zipcode")
    public String zipcode;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getDeleteTime() {
        return deleteTime;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEmail() {
        return email;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getTag() {
        return tag;
    }

    public String getTel() {
        return tel;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Setters only assign; for example, `setCityId` leaves `cityName` as it was.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDeleteTime(int deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}

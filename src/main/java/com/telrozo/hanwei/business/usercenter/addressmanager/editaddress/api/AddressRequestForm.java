/*
 * Request body for adding or updating a delivery address. It holds the receiver name, phone,
 * free-text address, the four region ids from province down to street, the default and type flags,
 * the login token and the address id used for updates. With fastjson, annotated fields are written
 * under snake_case keys such as address_id, while unannotated ones keep their Java names.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Holds no logic. EditAddressActivity keeps one instance and sets addressId on it when an existing
 * address is being edited.
 */
public class AddressRequestForm implements INoProguard {
    /**
     * 收货人姓名
     */
    public String name;
    /**
     * 手机号码
     */
    public String mobile;
    /**
     * 地址详情
     */
    public String address;
    /**
     * 用于更新收货地址的地址id
     */
    @JSONField(name = "address_id")
    public long addressId;
    /**
     * 地址类型
     */
    @JSONField(name = "is_example")
    public int isExample;
    /**
     * 状态：0普通收货地址，1表示默认收货地址
     */
    @JSONField(name = "is_default")
    public int isDefault;
    /**
     * 区域id
     */
    @JSONField(name = "district_id")
    public long districtId;
    /**
     * 地级市id
     */
    @JSONField(name = "city_id")
    public long cityId;
    /**
     * 省份id
     */
    @JSONField(name = "province_id")
    public long provinceId;
    /**
     * 街道id
     */
    @JSONField(name = "street_id")
    public long streetId;
    /**
     * Sent as osl_seq. Nothing in this class sets or checks it beyond the plain accessors.
     */
    @JSONField(name = "osl_seq")
    public String oslSeq;
    /**
     * 登录的token
     */
    public String token;

    /**
     * Getters and setters read and write the public fields directly with no validation, so callers
     * may use either route and see the same values.
     */
    public String getAddress() {
        return address;
    }

    public long getAddressId() {
        return addressId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getDistrictId() {
        return districtId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsExample() {
        return isExample;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getStreetId() {
        return streetId;
    }

    public String getToken() {
        return token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    /**
     * Accepts any int; only 0 and 1 carry the meanings listed on the field.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsExample(int isExample) {
        this.isExample = isExample;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setStreetId(long streetId) {
        this.streetId = streetId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

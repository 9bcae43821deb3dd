/*
 * Request body for the bank-card flow. MessageVerifyActivity fills in the bank number before
 * calling loadBank, and CameraActivity fills in the Base64 card image before calling
 * loadBankCardInfo. Fields are public and also have getters and setters. fastjson maps each
 * annotated field to the snake_case key given in its JSONField name.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class MessageVerifyRequestForm implements INoProguard {

    /**
     * Fields without a JSONField annotation, such as cnname, tincode and phone, keep their Java
     * names as JSON keys.
     */
    public String cnname;
    @JSONField(name = "bank_pic_url")
    public String bankPicUrl;
    /**
     * submitNext sets this from the card input's getOriginText, not from the formatted text shown
     * on screen.
     */
    @JSONField(name = "bank_number")
    public String bankNumber;
    /**
     * The three region ids are primitive longs, so an id that was never set is sent as 0 instead
     * of being left out.
     */
    @JSONField(name = "province_id")
    public long provinceId;
    @JSONField(name = "city_id")
    public long cityId;
    public String tincode;
    @JSONField(name = "bank_name")
    public String bankName;
    @JSONField(name = "bank_code")
    public String bankCode;
    public String phone;
    @JSONField(name = "district_id")
    public long districtId;

    /**
     * sms_code : 123456
     * image_base64 : base64
     */
    @JSONField(name = "sms_code")
    public String smsCode;
    /**
     * CameraActivity fills this with the captured frame's JPEG bytes, Base64-encoded without line
     * breaks, so it can be far larger than any other field.
     */
    @JSONField(name = "image_base64")
    public String imageBase64;

    public String getCnname() {
        return cnname;
    }

    public String getBankPicUrl() {
        return bankPicUrl;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public String getTincode() {
        return tincode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public void setBankPicUrl(String bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setTincode(String tincode) {
        this.tincode = tincode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

}

/*
 * Holds a payee's bank account record as fourteen strings: name, tax code, bank, account number,
 * region names and ids, amount, phone and picture URL. fastjson maps the snake_case JSON keys onto
 * the fields through @JSONField, while cnname and tincode keep their own names. The bean moves
 * between screens as a Parcelable: writeToParcel writes the strings in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR lets Android rebuild it. The confirm
 * dialog then reads the getters to fill its text views.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Payee and bank account details. They are shown in the confirm dialog and are passed to
 * CalmeVioActivity as a Parcelable intent extra.
 */
public class BankCardInfoBean implements INoProguard, Parcelable {

    /**
     * 收款人/收款单位
     */
    public String cnname;

    /**
     * 税号
     */
    public String tincode;

    /**
     * 银行名称
     */
    @JSONField(name = "bank_name")
    public String bankName;

    /**
     * 银行卡号
     */
    @JSONField(name = "bank_number")
    public String bankNumber;


    /**
     * 所属省
     */
    @JSONField(name = "province_name")
    public String provinceName;


    /**
     * 所属市
     */
    @JSONField(name = "city_name")
    public String cityName;


    /**
     * Parcelled like the rest but not shown by the confirm dialog, which displays bankNumber
     * instead.
     */
    @JSONField(name = "card_no")
    public String cardNo;


    /**
     * 金额
     */
    @JSONField(name = "cash_amount")
    public String cashAmount;


    /**
     * 手机号码
     */
    @JSONField(name = "reserve_phone")
    public String reservePhone;


    @JSONField(name = "bank_code")
    public String bankCode;


    /**
     * 省id
     */
    @JSONField(name = "province_id")
    public String provinceId;


    /**
     * 市id
     */
    @JSONField(name = "city_id")
    public String cityId;


    /**
     * 所属地区
     */
    @JSONField(name = "district_id")
    public String districtId;


    /**
     * 银行图片
     */
    @JSONField(name = "bank_pic_url")
    public String bankPicUrl;

    /**
     * The getters and setters below only read and write the public fields, which callers may also
     * use directly.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankPicUrl() {
        return bankPicUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCnname() {
        return cnname;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public String getTincode() {
        return tincode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankPicUrl(String bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public void setTincode(String tincode) {
        this.tincode = tincode;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All fourteen fields are written as strings, and this order is the parcel format. Adding,
     * removing or moving a field means changing the Parcel constructor at the same position, or
     * every later field is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cnname);
        dest.writeString(this.tincode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNumber);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.cardNo);
        dest.writeString(this.cashAmount);
        dest.writeString(this.reservePhone);
        dest.writeString(this.bankCode);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.districtId);
        dest.writeString(this.bankPicUrl);
    }

    /**
     * Leaves every field null, for callers that fill the bean through setters or JSON parsing.
     */
    public BankCardInfoBean() {
        //默认构造函数
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A null written by
     * writeString comes back as null.
     */
    public BankCardInfoBean(Parcel in) {
        this.cnname = in.readString();
        this.tincode = in.readString();
        this.bankName = in.readString();
        this.bankNumber = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.cardNo = in.readString();
        this.cashAmount = in.readString();
        this.reservePhone = in.readString();
        this.bankCode = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.districtId = in.readString();
        this.bankPicUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the bean from a Parcel, as
     * getParcelableExtra does in the autowiring class.
     */
    public static final Creator<BankCardInfoBean> CREATOR = new Creator<BankCardInfoBean>() {
        @Override
        public BankCardInfoBean createFromParcel(Parcel source) {
            return new BankCardInfoBean(source);
        }

        @Override
        public BankCardInfoBean[] newArray(int size) {
            return new BankCardInfoBean[size];
        }
    };
}

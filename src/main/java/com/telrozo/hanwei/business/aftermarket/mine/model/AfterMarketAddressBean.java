/*
 * Adds consignee, phone, street and zipcode fields to the region fields inherited from
 * BaseAddressParam, so one object carries a whole after-sale address.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;

/**
 * 售后收货/取件地址: the region of BaseAddressParam plus the consignee and street address.
 */
public class AfterMarketAddressBean extends BaseAddressParam {
    public String name;
    public String mobile;
    /**
     * tel has a getter but no setter, so code only reads it after it is filled from JSON or
     * assigned to the public field.
     */
    public String tel;
    public String address;
    /**
     * zipcode is read-only, like tel; its JSON name is the same as the field name.
     */
    @JSONField(name = "zipcode")
    public String zipcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }
}

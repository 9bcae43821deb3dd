/*
 * Request body naming the bound mobile number whose prescription is asked for.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the prescription issued to a bound mobile number.
 */
public class PrescriptionForm implements INoProguard {

    /**
     * It has a setter and no getter; fastjson writes the public field under the key phone.
     */
    @JSONField(name = "phone")
    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

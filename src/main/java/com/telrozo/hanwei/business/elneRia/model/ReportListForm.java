/*
 * Request body for one bound person's reports: name, mobile and SMS code, each sent under the key
 * in its JSONField.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the reports of one bound person: name and mobile, and the SMS code when one was entered
 * ("0" stands for none and is sent as it is by the HPV home page).
 */
public class ReportListForm implements INoProguard {

    @JSONField(name = "name")
    public String name;
    @JSONField(name = "phone")
    public String phone;
    /**
     * Sent as verification_code. Nothing here replaces a missing value, so the caller has to set
     * "0" itself when no code was entered.
     */
    @JSONField(name = "verification_code")
    public String verificationCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

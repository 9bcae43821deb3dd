/*
 * Holds a user's name, phone, level name, numeric id and a customer URL as plain fields with
 * getters, setters and a debug toString. Unlike the other beans it has no @JSONField names, so any
 * JSON mapping depends on the field or accessor names.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class UdeskUserBean implements INoProguard {
    @Override
    public String toString() {
        // Wraps every value in quotes, the numeric id too, so it prints as udeskUserId='42', and
        // null strings print as 'null'.
        return "UdeskUserBean{" +
                "udeskUserName='" + udeskUserName + '\'' +
                ", udeskUserPhone='" + udeskUserPhone + '\'' +
                ", udeskUserLevelName='" + udeskUserLevelName + '\'' +
                ", udeskUserId='" + udeskUserId + '\'' +
                ", CustomerUrl='" + CustomerUrl + '\'' +
                '}';
    }

    public String udeskUserName;
    public String udeskUserPhone;
    public String udeskUserLevelName;
    public long udeskUserId;
    public String CustomerUrl;

    public String getCustomerUrl() {
        return CustomerUrl;
    }

    public long getUdeskUserId() {
        return udeskUserId;
    }

    public String getUdeskUserLevelName() {
        return udeskUserLevelName;
    }

    public String getUdeskUserName() {
        return udeskUserName;
    }

    public String getUdeskUserPhone() {
        return udeskUserPhone;
    }

    /**
     * The parameter differs from the capitalized field only by case, so the assignment needs no
     * this prefix; renaming the parameter to match the field would make it assign to itself.
     */
    public void setCustomerUrl(String customerUrl) {
        CustomerUrl = customerUrl;
    }

    public void setUdeskUserId(long udeskUserId) {
        this.udeskUserId = udeskUserId;
    }

    public void setUdeskUserLevelName(String udeskUserLevelName) {
        this.udeskUserLevelName = udeskUserLevelName;
    }

    public void setUdeskUserName(String udeskUserName) {
        this.udeskUserName = udeskUserName;
    }

    public void setUdeskUserPhone(String udeskUserPhone) {
        this.udeskUserPhone = udeskUserPhone;
    }

}

/*
 * Holds the fields of a WeChat pay request as a page sends them in JSON. Gson fills the public
 * fields by their names, and the getters only read them back.
 */
package com.telrozo.hanwei.web.bean;

import com.aldetec.hanwei.common.base.INoProguard;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters a page hands to toWxPay (read with Gson).
 */
public class WxPayJsBean implements INoProguard {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    /**
     * The JSON key is "package", which is a reserved word in Java, so the field takes another name
     * and this annotation maps the key to it.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPaySign() {
        return paySign;
    }
}

/*
 * Fastjson fills the public fields from the server's lowercase WeChat keys. The class has only
 * getters, so once parsed the values are read and never changed by its own methods.
 */
package com.telrozo.hanwei.pay.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/** The WeChat Pay request the server prepares (preparePay's wechatPay); WxPayManager turns it into a PayReq. */
public class WxPayBean implements INoProguard {
    @JSONField(name = "appid")
    public String appId;
    @JSONField(name = "partnerid")
    public String partnerId;
    @JSONField(name = "prepayid")
    public String prepayId;
    /**
     * package is a Java keyword, so the field is named packageX and the annotation maps it to the
     * "package" key.
     */
    @JSONField(name = "package")
    public String packageX;
    @JSONField(name = "noncestr")
    public String nonceStr;
    /**
     * Stored as text under the "timestamp" key; no number parsing happens here.
     */
    @JSONField(name = "timestamp")
    public String timesTamp;
    public String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimesTamp() {
        return timesTamp;
    }

    public String getSign() {
        return sign;
    }
}

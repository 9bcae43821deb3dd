/*
 * Response of the payment-preparation call, parsed by fastjson. The snake_case keys pay_channel,
 * pay_type and trade_no map onto camelCase fields through JSONField. aliPay, chanpay, ext and
 * wechatPay are read by field name, and wechatPay holds a nested WxPayBean object. The class does
 * not require any particular channel field to be set.
 */
package com.telrozo.hanwei.pay.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PreparePayResultBean implements INoProguard {
    public String aliPay;
    public String chanpay;
    public String ext;
    @JSONField(name = "pay_channel")
    public String payChannel;
    @JSONField(name = "pay_type")
    public int payType;
    /**
     * status and payType are primitives, so a key missing from the response parses as 0 rather
     * than null.
     */
    public int status;
    @JSONField(name = "trade_no")
    public String tradeNo;
    /**
     * WxPayBean is in the same package, so no import is needed. It stays null when the response
     * has no wechatPay object.
     */
    public WxPayBean wechatPay;

    public String getAliPay() {
        return aliPay;
    }

    public String getChanpay() {
        return chanpay;
    }

    public String getExt() {
        return ext;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public WxPayBean getWechatPay() {
        return wechatPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public void setChanpay(String chanpay) {
        this.chanpay = chanpay;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setWechatPay(WxPayBean wechatPay) {
        this.wechatPay = wechatPay;
    }
}

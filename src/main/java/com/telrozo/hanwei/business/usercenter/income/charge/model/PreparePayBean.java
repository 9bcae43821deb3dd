/*
 * Holds the prepare-payment response that ChargeActivity's preparePayResult observer inspects to
 * launch a payment SDK, with payType choosing between the WeChat and Alipay fields.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.pay.model.WxPayBean;

public class PreparePayBean implements INoProguard {
    /**
     * This is an int here, unlike the string pay_type in ReqPreparePayForm; ChargeActivity
     * switches on 13 for WeChat Pay and 14 for Alipay, and starts no payment for any other value.
     */
    @JSONField(name = "pay_type")
    public int payType;
    @JSONField(name = "pay_channel")
    public String payChannel;
    @JSONField(name = "subject")
    public String subject;
    @JSONField(name = "ext")
    public String ext;
    @JSONField(name = "trade_no")
    public String tradeNo;
    /**
     * ChargeActivity moves on to payment only when status is 0; any other value shows a
     * payment-system error message.
     */
    @JSONField(name = "status")
    public int status;
    // 阿里支付参数
    @JSONField(name = "aliPay")
    public String aliPay;
    // 微信支付参数
    @JSONField(name = "wechatPay")
    public WxPayBean wechatPay;
    /**
     * The charge sequence number; ReqChargeResultForm sends a value under the same cz_seq key when
     * it polls for the charge result.
     */
    @JSONField(name = "cz_seq")
    public String czSeq;

    public String getAliPay() {
        return aliPay;
    }

    public String getCzSeq() {
        return czSeq;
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

    public String getSubject() {
        return subject;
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

    public void setCzSeq(String czSeq) {
        this.czSeq = czSeq;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setWechatPay(WxPayBean wechatPay) {
        this.wechatPay = wechatPay;
    }
}

/*
 * Request body for preparing a payment: order number, payment method, scene and item description.
 * fastjson writes payType under the key "pay_type", and the other fields keep their own names.
 */
package com.telrozo.hanwei.pay.alipay;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PreparePayForm implements INoProguard {
    public String ono;
    /**
     * 支付方式
     */
    @JSONField(name = "pay_type")
    public int payType;
    /**
     * 支付场景
     */
    public String scene;
    /**
     * 商品描述
     */
    public String subject;

    public String getOno() {
        return ono;
    }

    public int getPayType() {
        return payType;
    }

    public String getScene() {
        return scene;
    }

    public String getSubject() {
        return subject;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

/*
 * Holds an order number, a mini-program token and a from string as public fields with plain
 * getters and setters. Nothing here checks or transforms the values, so any of them may be null.
 */
package com.telrozo.hanwei.pay;

import com.aldetec.hanwei.common.base.INoProguard;

public class PaySmallProgramForm implements INoProguard{

    /**
     * No JSONField mapping is set on any field, so every key serializes under its own field name.
     */
    public String from;
    /**
     * 订单号
     */
    public String ono;
    /**
     * 小程序Token
     */
    public String payUserToken;

    public String getFrom() {
        return from;
    }

    public String getOno() {
        return ono;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }
}

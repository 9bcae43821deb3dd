/*
 * Form bean pairing ono and oslSeq. Each is reached both as a public field and through its
 * accessors, so either path reads and writes the same value, and an unset field reads as null.
 */
package com.telrozo.hanwei.business.order.orderdetail.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderDetailForm implements INoProguard {
    public String ono;
    /**
     * Only oslSeq carries a JSONField name. ono has no annotation.
     */
    @JSONField(name = "osl_seq")
    public String oslSeq;

    public String getOno() {
        return ono;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }
}

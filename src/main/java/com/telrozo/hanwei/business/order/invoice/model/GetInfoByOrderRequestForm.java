package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Looks up invoice details by the pair ono and oslSeq. Only oslSeq needs a JSONField name, since ono is
 * the same in either form.
 */
public class GetInfoByOrderRequestForm implements INoProguard {
    public String ono;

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

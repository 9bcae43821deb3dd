package com.telrozo.hanwei.business.order.orderdetail.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfirmSignForm implements INoProguard {

    /**
     * The JSONField name osl_seq is separate from the Java field name oslSeq. Renaming the field does
     * not change the JSONField name.
     */
    @JSONField(name = "osl_seq")
    public String oslSeq;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }
}

package com.telrozo.hanwei.business.order.orderdetail.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

public class ConfirmSignForm implements INoProguard {

    /**
     * The b_2 name osl_seq is separate from the Java field name oslSeq. Renaming the field does
     * not change the b_2 name.
     */
    @b_2(name = "osl_seq")
    public String oslSeq;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }
}

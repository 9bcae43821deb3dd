package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Each JSONField tag pairs a field with its snake_case name. ono and status have no tag because their
 * names are the same in both forms. invoiceAmount is text, so it must be parsed before any
 * arithmetic.
 */
public class ApplyInvoiceBean implements INoProguard {

    @JSONField(name = "create_time")
    public String createTime;

    @JSONField(name = "invoice_amount")
    public String invoiceAmount;

    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    public int status;

    public String getCreateTime() {
        return createTime;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getOno() {
        return ono;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

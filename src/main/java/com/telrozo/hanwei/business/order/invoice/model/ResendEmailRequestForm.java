/*
 * Request body with setters only; fastjson writes ono under its own name, oslSeq as osl_seq and
 * userEmail as user_email, and leaves out any field still null.
 */
package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 重新发送发票到邮箱
 */
public class ResendEmailRequestForm implements INoProguard {
    public String ono;
    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "user_email")
    public String userEmail;

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}

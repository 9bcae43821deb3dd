/*
 * Carries the single osl_seq key for a delivery-package request, and the oslSeq field stays null
 * until it is set.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:物流信息请求参数
 */
public class ReqUdeskOrderDeliverPackageFrom implements INoProguard {
    /**
     * osl_seq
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

/*
 * Holds an express shipment reply as five String fields filled by fastjson; the three express
 * fields map snake_case keys through @JSONField, while msg and status bind under their own names.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 修改物流
 */
public class EditRetrunExpressBean implements INoProguard {
    /**
     * express_company_no:String 物流公司编号
     * express_no":物流单号
     * express_time":物流时间
     * status":状态
     * msg":反馈
     */
    @JSONField(name = "express_company_no")
    public String expressCompanyNo;
    @JSONField(name = "express_no")
    public String expressNo;
    @JSONField(name = "express_time")
    public String expressTime;
    /**
     * Free text from the reply; null when the key is absent.
     */
    public String msg;
    /**
     * Status is a String, so checks against it must use string equality rather than numeric
     * comparison.
     */
    public String status;

    public String getExpressCompanyNo() {
        return expressCompanyNo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setExpressCompanyNo(String expressCompanyNo) {
        this.expressCompanyNo = expressCompanyNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Same fields and JSONField names as HpvBean.ListBean. ReportParametersBean accepts only the nested
 * type, so an instance of this class cannot be stored there.
 */
public class HpvListBean implements INoProguard {

    /**
     * id has no JSONField name, unlike the other fields.
     */
    public int id;
    @JSONField(name = "bind_name")
    public String bindName;
    @JSONField(name = "bind_user_id")
    public int bindUserId;
    @JSONField(name = "bind_mobile")
    public String bindMobile;
    @JSONField(name = "report_status")
    public int reportStatus;

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBindName() {
        return bindName;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public int getId() {
        return id;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}

/*
 * Maps one report row from JSON into twelve public fields. Each field has a getter and a setter
 * that only read or write it, so values pass through with no conversion or checks, and absent keys
 * leave 0 or null.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * List-row form of a report. It uses the same JSONField names as ReportBean, minus
 * methylation_information and the two hpv lists, and keeps hpv_result_detailed as a plain String.
 */
public class ReportListBean implements INoProguard {

    /**
     * id has no JSONField name.
     */
    public int id;
    @JSONField(name = "bind_name")
    public String bindName;
    @JSONField(name = "bind_user_id")
    public int bindUserId;
    /**
     * bindTime is a long here but an int in ReportBean and InfoBean. A value such as 1700000000000
     * fits here but exceeds the int maximum of 2147483647 there.
     */
    @JSONField(name = "bind_time")
    public long bindTime;
    @JSONField(name = "bind_mobile")
    public String bindMobile;
    @JSONField(name = "check_result")
    public String checkResult;
    @JSONField(name = "methylation_result")
    public String methylationResult;
    /**
     * The Java name matches the key here. ReportBean maps hpv_result to hpvSesult, so copying
     * between the two classes pairs getHpvResult with setHpvSesult.
     */
    @JSONField(name = "hpv_result")
    public String hpvResult;
    /**
     * The getter returns this raw text, so any caller that needs rows like ReportBean's list must
     * parse the text itself.
     */
    @JSONField(name = "hpv_result_detailed")
    public String hpvResultDetailed;
    @JSONField(name = "conclusion_description")
    public String conclusionDescription;
    @JSONField(name = "detector_code")
    public String detectorCode;
    /**
     * detectorStatus is a raw int code with no constants or range checks here.
     */
    @JSONField(name = "detector_status")
    public int detectorStatus;

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBindName() {
        return bindName;
    }

    /**
     * getBindTime returns a long, so assigning the result to an int in the other report classes
     * needs an explicit cast.
     */
    public long getBindTime() {
        return bindTime;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getConclusionDescription() {
        return conclusionDescription;
    }

    public String getDetectorCode() {
        return detectorCode;
    }

    public int getDetectorStatus() {
        return detectorStatus;
    }

    public String getHpvResult() {
        return hpvResult;
    }

    public String getHpvResultDetailed() {
        return hpvResultDetailed;
    }

    public int getId() {
        return id;
    }

    public String getMethylationResult() {
        return methylationResult;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setConclusionDescription(String conclusionDescription) {
        this.conclusionDescription = conclusionDescription;
    }

    public void setDetectorCode(String detectorCode) {
        this.detectorCode = detectorCode;
    }

    public void setDetectorStatus(int detectorStatus) {
        this.detectorStatus = detectorStatus;
    }

    public void setHpvResult(String hpvResult) {
        this.hpvResult = hpvResult;
    }

    public void setHpvResultDetailed(String hpvResultDetailed) {
        this.hpvResultDetailed = hpvResultDetailed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethylationResult(String methylationResult) {
        this.methylationResult = methylationResult;
    }

}

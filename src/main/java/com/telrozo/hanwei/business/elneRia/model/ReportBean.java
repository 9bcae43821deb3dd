/*
 * Holds one full report as parsed by fastjson. It combines the binding details, result strings and
 * three hpv-related lists, each row of which is a Map<String,String>. Each of the 15 fields has a
 * getter and a setter that only read or write it, with no validation. Compared with
 * ReportListBean, it adds methylation_information and the two hpv lists, turns hpv_result_detailed
 * into a list, and narrows bind_time to an int.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

public class ReportBean implements INoProguard {

    /**
     * id has no JSONField name, so its key is its Java name, "id".
     */
    public int id;
    @JSONField(name = "bind_name")
    public String bindName;
    @JSONField(name = "bind_user_id")
    public int bindUserId;
    /**
     * bindTime is an int here, while ReportListBean keeps bind_time as a long. Copying a value
     * from there into this field needs a narrowing cast, which loses data above 2147483647.
     */
    @JSONField(name = "bind_time")
    public int bindTime;
    @JSONField(name = "bind_mobile")
    public String bindMobile;
    @JSONField(name = "check_result")
    public String checkResult;
    @JSONField(name = "methylation_result")
    public String methylationResult;
    @JSONField(name = "methylation_information")
    public String methylationInformation;
    /**
     * The Java name hpvSesult differs from the JSONField name hpv_result. getHpvSesult and setHpvSesult
     * follow the Java name.
     */
    @JSONField(name = "hpv_result")
    public String hpvSesult;
    /**
     * Each list element stands for one JSON object whose values are all read as strings. No key
     * set is fixed here, so readers must handle missing keys, which get returns as null.
     */
    @JSONField(name = "hpv_result_detailed")
    public List<Map<String,String>> hpvResultDetailed;
    @JSONField(name = "conclusion_description")
    public String conclusionDescription;
    @JSONField(name = "detector_code")
    public String detectorCode;
    @JSONField(name = "detector_status")
    public int detectorStatus;
    /**
     * hrHpvList and lrHpvList share the same row shape, but nothing checks that their rows use the
     * same keys.
     */
    @JSONField(name = "hr_hpv_list")
    public List<Map<String,String>> hrHpvList;
    @JSONField(name = "lr_hpv_list")
    public List<Map<String,String>> lrHpvList;

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBindName() {
        return bindName;
    }

    public int getBindTime() {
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

    /**
     * The getter returns the stored list itself, so changes a caller makes to it are visible
     * through this bean.
     */
    public List<Map<String,String>> getHpvResultDetailed() {
        return hpvResultDetailed;
    }

    public String getHpvSesult() {
        return hpvSesult;
    }

    public List<Map<String,String>> getHrHpvList() {
        return hrHpvList;
    }

    public int getId() {
        return id;
    }

    public List<Map<String,String>> getLrHpvList() {
        return lrHpvList;
    }

    public String getMethylationInformation() {
        return methylationInformation;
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

    public void setBindTime(int bindTime) {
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

    public void setHpvResultDetailed(List<Map<String,String>> hpvResultDetailed) {
        this.hpvResultDetailed = hpvResultDetailed;
    }

    public void setHpvSesult(String hpvSesult) {
        this.hpvSesult = hpvSesult;
    }

    public void setHrHpvList(List<Map<String,String>> hrHpvList) {
        this.hrHpvList = hrHpvList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLrHpvList(List<Map<String,String>> lrHpvList) {
        this.lrHpvList = lrHpvList;
    }

    public void setMethylationInformation(String methylationInformation) {
        this.methylationInformation = methylationInformation;
    }

    public void setMethylationResult(String methylationResult) {
        this.methylationResult = methylationResult;
    }

}

/*
 * Maps one detector record from JSON through fastjson into 23 public fields. 21 of the fields name
 * their JSON key with JSONField, and every field has a getter and a setter that only read or write
 * it. No method checks, converts or links one field to another, so values arrive exactly as
 * parsed, or as Java defaults (0 or null) when a key is absent. The record mixes the user's own
 * details (userId, userName, userMobile) with the bound user's details (bindUserId, bindName,
 * bindMobile) as separate fields, and nothing here keeps them consistent.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Detector record. Several JSONField names here also appear in ReportBean and ReportListBean, sometimes
 * with a different Java type behind the same name.
 */
public class InfoBean implements INoProguard {

    /**
     * id and ono have no JSONField name, unlike the rest of the fields.
     */
    public int id;
    @JSONField(name = "user_id")
    public int userId;
    /**
     * detector_code is also the only key ReportForm carries, and it is a String in every class
     * that declares it.
     */
    @JSONField(name = "detector_code")
    public String detectorCode;
    @JSONField(name = "check_result")
    public String checkResult;
    @JSONField(name = "join_type")
    public String joinType;
    @JSONField(name = "methylation_result")
    public String methylationResult;
    /**
     * hpv_result maps to hpvResult here, while ReportBean maps the same key to a field named
     * hpvSesult, so code moving values between the two must pair getHpvResult with setHpvSesult.
     */
    @JSONField(name = "hpv_result")
    public String hpvResult;
    /**
     * This is a String here, while ReportBean declares the same key as List<Map<String,String>>.
     * Changing either type changes which JSON shape that class accepts.
     */
    @JSONField(name = "hpv_result_detailed")
    public String hpvResultDetailed;
    /**
     * bind_user_id is an int, whereas PrescriptionBean keeps its user_id as a String, so comparing
     * ids across these classes needs a conversion.
     */
    @JSONField(name = "bind_user_id")
    public int bindUserId;
    @JSONField(name = "bind_mobile")
    public String bindMobile;
    @JSONField(name = "conclusion_description")
    public String conclusionDescription;
    /**
     * detectorStatus is a raw int code, and no constants or checks for its values exist here.
     */
    @JSONField(name = "detector_status")
    public int detectorStatus;
    @JSONField(name = "user_name")
    public String userName;
    @JSONField(name = "user_mobile")
    public String userMobile;
    /**
     * bindTime is an int here and in ReportBean but a long in ReportListBean. A value above
     * 2147483647, such as a 13-digit millisecond count, fits only the long field.
     */
    @JSONField(name = "bind_time")
    public int bindTime;
    /**
     * checkStartTime and checkEndTime are separate ints, and nothing checks that the start comes
     * before the end.
     */
    @JSONField(name = "check_start_time")
    public int checkStartTime;
    @JSONField(name = "check_end_time")
    public int checkEndTime;
    /**
     * Unlike the other fields, the JSONField name is camelCase and the Java name snake_case. The
     * accessors getLaboratory_time and setLaboratory_time follow the Java name.
     */
    @JSONField(name = "laboratoryTime")
    public int laboratory_time;
    /**
     * yybOslSeq and oslSeq are independent strings with distinct keys, and no code ties one to the
     * other.
     */
    @JSONField(name = "yyb_osl_seq")
    public String yybOslSeq;
    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "original_code")
    public String originalCode;
    @JSONField(name = "bind_name")
    public String bindName;
    /**
     * ono is a String whose key is its Java name, as with id.
     */
    public String ono;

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

    public int getCheckEndTime() {
        return checkEndTime;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public int getCheckStartTime() {
        return checkStartTime;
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

    public String getJoinType() {
        return joinType;
    }

    public int getLaboratory_time() {
        return laboratory_time;
    }

    public String getMethylationResult() {
        return methylationResult;
    }

    public String getOno() {
        return ono;
    }

    public String getOriginalCode() {
        return originalCode;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getYybOslSeq() {
        return yybOslSeq;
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

    public void setCheckEndTime(int checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckStartTime(int checkStartTime) {
        this.checkStartTime = checkStartTime;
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

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setLaboratory_time(int laboratory_time) {
        this.laboratory_time = laboratory_time;
    }

    public void setMethylationResult(String methylationResult) {
        this.methylationResult = methylationResult;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOriginalCode(String originalCode) {
        this.originalCode = originalCode;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYybOslSeq(String yybOslSeq) {
        this.yybOslSeq = yybOslSeq;
    }
}

/*
 * Carries only a detector code under the detector_code key, the same key InfoBean, ReportBean and
 * ReportListBean use. Its one getter and setter do no validation, so a null or empty code passes
 * through unchanged.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ReportForm implements INoProguard {

    @JSONField(name = "detector_code")
    public String detectorCode;

    public String getDetectorCode() {
        return detectorCode;
    }

    public void setDetectorCode(String detectorCode) {
        this.detectorCode = detectorCode;
    }
}

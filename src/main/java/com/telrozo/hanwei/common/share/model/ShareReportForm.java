/*
 * Request form with two string fields sent as report_url and sample_code. It only holds values and
 * checks nothing, so either may be null.
 */
package com.telrozo.hanwei.common.share.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareReportForm implements INoProguard {

    @JSONField(name = "report_url")
    public String reportUrl;
    @JSONField(name = "sample_code")
    public String sampleCode;

    public String getReportUrl() {
        return reportUrl;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }
}

/*
 * Request body for one sample or a set of package types; fastjson writes each field under its
 * snake_case name.
 */
package app.main.core.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the customisation data of one sample (sample_code) or of some package types (type,
 * e.g. "2,3").
 */
public class ReqCustomizeForm implements INoProguard {
    /**
     * Set only by loadSampleStates; the goods request leaves it null.
     */
    @JSONField(name = "sample_code")
    public String sampleCode;
    /**
     * Set only by loadCustomizeGoods; the sample request leaves it null.
     */
    @JSONField(name = "type")
    public String type;

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds the one field of the apply response; roSeq stays null if the response has no ro_seq.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 申请售后结果: the number of the new application.
 */
public class ApplyAfterMarketBean implements INoProguard {
    @JSONField(name = "ro_seq")
    public String roSeq;

    public String getRoSeq() {
        return roSeq;
    }
}

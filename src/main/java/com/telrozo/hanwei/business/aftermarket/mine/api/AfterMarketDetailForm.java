/*
 * Wraps a single ro_seq string for fastjson, which reaches it through the public field or through
 * the getter and setter.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AfterMarketDetailForm implements INoProguard
{
    /**
     * The annotation fixes the JSON key at ro_seq, so renaming the Java field leaves the wire
     * format unchanged.
     */
    @JSONField(name = "ro_seq")
    public String roSeq;

    public String getRoSeq()
    {
        return roSeq;
    }

    public void setRoSeq(String roSeq)
    {
        this.roSeq = roSeq;
    }
}

/*
 * Holds one ro_seq string for fastjson, with the same shape as AfterMarketDetailForm, although the
 * two are separate types.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CancelAfterMarketForm implements INoProguard
{
    /**
     * The explicit key means renaming this field would not change the JSON key ro_seq.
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

package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Holds only ro_seq. It has the same shape as AfterMarketDetailForm but is a separate type.
 */
public class CancelAfterMarketForm implements INoProguard
{
    @b_2(name = "ro_seq")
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

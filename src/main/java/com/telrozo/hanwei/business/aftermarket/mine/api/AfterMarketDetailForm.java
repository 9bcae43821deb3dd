package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Carries only ro_seq, which stays null until setRoSeq is called.
 */
public class AfterMarketDetailForm implements INoProguard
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

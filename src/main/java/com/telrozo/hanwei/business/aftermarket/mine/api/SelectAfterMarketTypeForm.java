/*
 * Holds ono, osl_seq and an array under oi_seqs for fastjson, reachable through the public fields
 * or their accessors, with no checks on any value.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SelectAfterMarketTypeForm implements INoProguard
{
    @JSONField(name = "ono")
    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    /**
     * The array is stored and returned by reference, so changing an element after setOiSeqs
     * changes what gets serialized. A null array stays null.
     */
    @JSONField(name = "oi_seqs")
    public String[] oiSeqs;

    public void setOno(String ono)
    {
        this.ono = ono;
    }

    public String getOslSeq()
    {
        return oslSeq;
    }

    public String getOno()
    {
        return ono;
    }

    public void setOslSeq(String oslSeq)
    {
        this.oslSeq = oslSeq;
    }

    public String[] getOiSeqs()
    {
        return oiSeqs;
    }

    public void setOiSeqs(String[] oiSeqs)
    {
        this.oiSeqs = oiSeqs;
    }
}

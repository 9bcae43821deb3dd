/*
 * Holds the ono, osl_seq and return_type keys for fastjson, the same three that open
 * ApplyAfterMarketForm and ConfirmReturnForm.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SelectGoodsListForm implements INoProguard
{
    @JSONField(name = "ono")
    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    /**
     * This is a primitive int, so it is 0 until set, while ono and oslSeq start null. This class
     * does not validate the value.
     */
    @JSONField(name = "return_type")
    public int returnType;


    public String getOno()
    {
        return ono;
    }

    public void setOno(String ono)
    {
        this.ono = ono;
    }

    public String getOslSeq()
    {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq)
    {
        this.oslSeq = oslSeq;
    }

    public int getReturnType()
    {
        return returnType;
    }

    public void setReturnType(int returnType)
    {
        this.returnType = returnType;
    }
}

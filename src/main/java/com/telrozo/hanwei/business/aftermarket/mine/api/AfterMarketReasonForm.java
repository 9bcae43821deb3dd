package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

public class AfterMarketReasonForm implements INoProguard
{
    @b_2(name = "parent_code")
    public String parentCode;

    /**
     * This explicit no-argument constructor leaves parentCode null until setParentCode gives it a
     * value.
     */
    public AfterMarketReasonForm()
    {
    }

    public String getParentCode()
    {
        return parentCode;
    }

    public void setParentCode(String parentcode)
    {
        this.parentCode = parentcode;
    }
}

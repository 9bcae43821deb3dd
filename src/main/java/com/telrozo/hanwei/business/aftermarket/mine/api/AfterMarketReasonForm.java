/*
 * Holds one parent_code string for fastjson serialization, reachable through the public field or
 * through the getter and setter.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AfterMarketReasonForm implements INoProguard
{
    @JSONField(name = "parent_code")
    public String parentCode;

    /**
     * This is equivalent to the implicit constructor and leaves parentCode null until it is set.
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

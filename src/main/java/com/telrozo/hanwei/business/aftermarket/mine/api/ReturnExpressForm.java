/*
 * Holds express_company_no, express_no and ro_seq strings for fastjson, each reachable through its
 * public field or its accessors.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ReturnExpressForm implements INoProguard
{
    /**
     * The Java name companyNo differs from the key express_company_no, so searches for the wire
     * key must go through this annotation.
     */
    @JSONField(name = "express_company_no")
    public String companyNo;

    @JSONField(name = "express_no")
    public String expressNo;

    /**
     * This uses the same ro_seq key as CancelAfterMarketForm and AfterMarketDetailForm.
     */
    @JSONField(name = "ro_seq")
    public String roSeq;

    public String getCompanyNo()
    {
        return companyNo;
    }

    public String getExpressNo()
    {
        return expressNo;
    }

    public String getRoSeq()
    {
        return roSeq;
    }

    public void setCompanyNo(String companyNo)
    {
        this.companyNo = companyNo;
    }

    public void setExpressNo(String expressNo)
    {
        this.expressNo = expressNo;
    }

    public void setRoSeq(String roSeq)
    {
        this.roSeq = roSeq;
    }
}

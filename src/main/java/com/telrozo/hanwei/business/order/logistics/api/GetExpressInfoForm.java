/*
 * Request body for a trace looked up by express number alone. fastjson writes the single field
 * under the key express_no.
 */
package com.telrozo.hanwei.business.order.logistics.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;


/**
 * Request of /v1_order_index/getExpressInfoByExpressno: a trace by express number alone.
 */
public class GetExpressInfoForm implements INoProguard {

    @JSONField(name = "express_no")
    public String expressNo;

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}

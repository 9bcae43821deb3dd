/*
 * Request body for ChargeResultActivity's result polling, carrying only the charge sequence under
 * cz_seq, which is set from the activity's czSeq before each query.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class ReqChargeResultForm implements INoProguard {

    @JSONField(name = "cz_seq")
    public String czSeq;

    public String getCzSeq() {
        return czSeq;
    }

    public void setCzSeq(String czSeq) {
        this.czSeq = czSeq;
    }
}

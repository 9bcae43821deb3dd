/*
 * Carries the sequence of one return order; fastjson reads and writes the roSeq field under the
 * JSON key ro_seq.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class CancelReturnOrderForm implements INoProguard{
    @JSONField(name = "ro_seq")
    public String roSeq;

    public String getRoSeq() {
        return roSeq;
    }

    public void setRoSeq(String roSeq) {
        this.roSeq = roSeq;
    }
}

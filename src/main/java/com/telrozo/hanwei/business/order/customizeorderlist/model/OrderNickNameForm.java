/*
 * Carries one oslSeq string, written under the JSON key "osl_seq", the same key that each
 * SubListBean item of the order list exposes.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class OrderNickNameForm implements INoProguard {

    @JSONField(name = "osl_seq")
    public String oslSeq;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }
}

/*
 * Form bean pairing oslSeq with an int isGene, keyed osl_seq and is_gene. isGene reads 0 until
 * set, so an unset value cannot be told apart from an explicit 0.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderConfirmTackForm implements INoProguard {
    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "is_gene")
    public int isGene;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public int getIsGene() {
        return isGene;
    }

    public void setIsGene(int isGene) {
        this.isGene = isGene;
    }
}

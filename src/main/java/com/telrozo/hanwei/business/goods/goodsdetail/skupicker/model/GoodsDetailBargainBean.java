/*
 * Response carrier for a started bargain, holding only its apply id.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The bargain started: its apply id opens /view/continueCut.
 */
public class GoodsDetailBargainBean implements INoProguard {
    /**
     * An int, unlike the long ids in the other forms. It reads 0 when the key is missing.
     */
    @JSONField(name = "apply_id")
    public int applyId;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }
}

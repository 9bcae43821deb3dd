/*
 * Request body for a bargain's detail, sent with the JSON names apply_id and help_user_id. applyId
 * is an int here, while ContinueCutPriceBean holds it as a long.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the bargain detail: the bargain (apply) and the user looking at it.
 */
public class ContinueCutPriceForm implements INoProguard {
    @JSONField(name = "apply_id")
    public int applyId;
    @JSONField(name = "help_user_id")
    public long helpUserId;

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setHelpUserId(long helpUserId) {
        this.helpUserId = helpUserId;
    }
}

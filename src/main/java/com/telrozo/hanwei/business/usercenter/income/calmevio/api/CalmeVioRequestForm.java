package com.telrozo.hanwei.business.usercenter.income.calmevio.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Body of the withdrawal request. applyAmount is set in fen by CalmeVioActivity.submitCash, so
 * 12.34 yuan is sent as 1234.
 */
public class CalmeVioRequestForm implements INoProguard {


    /**
     * 提现金额(单位：分)
     */
    @JSONField(
            name = "apply_amount"
    )
    public long applyAmount;


    public String token;


    public long getApplyAmount() {
        return applyAmount;
    }

    public String getToken() {
        return token;
    }

    public void setApplyAmount(long applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

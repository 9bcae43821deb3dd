/*
 * Pairs an int is_bind value with a BankCardInfoBean that fastjson fills from the nested info
 * object. The info field stays null when the JSON has no info key, so callers must check it before
 * use.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;

import com.alibaba.fastjson.annotation.JSONField;

public class IncomeIsBindBankCardBean implements INoProguard {
    @JSONField(name = "is_bind")
    public int isBind;
    public BankCardInfoBean info;

    public BankCardInfoBean getInfo() {
        return info;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setInfo(BankCardInfoBean info) {
        this.info = info;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
}
